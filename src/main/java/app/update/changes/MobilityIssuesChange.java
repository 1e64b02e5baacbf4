/*
 * Profile update holding one required text. Two instances are equal and hash alike exactly when
 * their strings are equal.
 */
package app.update.changes;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

 public final class MobilityIssuesChange implements ProfileUpdate {

    public final String text;

    public MobilityIssuesChange(@NotNull String text) {
        // The check throws, naming the parameter, when text is null. That guarantees text.hashCode
        // and areEqual always see a real string.
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof MobilityIssuesChange)) {

            return false;
        } else {
            MobilityIssuesChange that = (MobilityIssuesChange) object;

            return Intrinsics.areEqual(this.text, that.text);
        }
    }

    @NotNull
    public String toString() {
        return "MobilityIssuesChange(text=" + this.text + ")";
    }

    public int hashCode() {
        return this.text.hashCode();
    }
}
