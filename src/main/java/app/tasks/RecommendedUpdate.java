package app.tasks;

import app.util.ToStringHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stands for the case of an UpdateStatus that carries a message. Equality and hashing both depend
 * on that message alone.
 */
public final class RecommendedUpdate extends UpdateStatus {
    public final String message;

    public RecommendedUpdate(String message) {
        this.message = message;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof RecommendedUpdate)) {
                return false;
            }
            RecommendedUpdate recommendedUpdate = (RecommendedUpdate) obj;
            // Intrinsics.areEqual treats two null messages as equal.
            if (!Intrinsics.areEqual(message, recommendedUpdate.message)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // hashCode calls message.hashCode(), so a null message makes it throw
        // NullPointerException, even though equals accepts null.
        return message.hashCode();
    }

    public String toString() {
        return ToStringHelper.join(new StringBuilder("Recommended(mes="), message, ")");
    }
}
