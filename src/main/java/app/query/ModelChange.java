/*
 * Pairs a model object with the Firestore change type that produced it and an optional
 * pending-writes flag, and compares such pairs by value. withModel derives a new pair that keeps
 * the type and flag of an existing one but swaps in another model.
 */
package app.query;


import com.google.firebase.firestore.DocumentChange;

import kotlin.jvm.internal.Intrinsics;

public final class ModelChange {
    public final Object model;
    public final DocumentChange.Type changeType;
    public final Boolean hasPendingWrites;

    public ModelChange(Object model, DocumentChange.Type changeType, Boolean hasPendingWrites) {
        // hashCode later dereferences the type without a guard.
        super();
        Intrinsics.checkNotNullParameter(changeType, "type");
        this.model = model;
        this.changeType = changeType;
        this.hasPendingWrites = hasPendingWrites;
    }

    /**
     * The change argument must be non-null, since its type is read first; the extra type check
     * repeats the constructor's.
     */
    public static ModelChange withModel(ModelChange change, Object model) {
        DocumentChange.Type type = change.changeType;
        Intrinsics.checkNotNullParameter(type, "type");
        return new ModelChange(model, type, change.hasPendingWrites);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ModelChange)) {
            return false;
        } else {
            ModelChange that = (ModelChange)other;
            if (!Intrinsics.areEqual(this.model, that.model)) {
                return false;
            } else if (this.changeType != that.changeType) {
                return false;
            } else {
                return Intrinsics.areEqual(this.hasPendingWrites, that.hasPendingWrites);
            }
        }
    }

    /**
     * Computes (modelHash * 31 + typeHash) * 31 + flagHash, where a null model or flag counts as 0
     * and Boolean gives 1231 for true and 1237 for false; the enum's hash is its identity hash, so
     * values can differ between runs.
     */
    @Override
    public int hashCode() {
        Object modelValue = this.model;
        int result;
        if (modelValue != null) {
            result = modelValue.hashCode();
        } else {
            result = 0;
        }

        result = (result * 31 + this.changeType.hashCode()) * 31;
        Boolean pending = this.hasPendingWrites;
        return result + (pending != null ? pending.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ModelChange(model=" + this.model + ", type=" + this.changeType + ", hasPendingWrite=" + this.hasPendingWrites + ")";
    }
}
