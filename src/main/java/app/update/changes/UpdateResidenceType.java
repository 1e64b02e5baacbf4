/*
 * Profile update carrying an IdName that may be null. Equality goes through areEqual, which
 * returns true for two nulls and otherwise calls IdName.equals.
 */
package app.update.changes;

import app.model2.IdName;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

 public final class UpdateResidenceType implements ProfileUpdate {
    public final IdName residenceType;

    public UpdateResidenceType(@Nullable IdName residenceType) {

        this.residenceType = residenceType;
    }

    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof UpdateResidenceType)) {

            return false;
        } else {
            UpdateResidenceType that = (UpdateResidenceType) object;
            return Intrinsics.areEqual(this.residenceType, that.residenceType);
        }
    }

    @NotNull
    public String toString() {
        return "UpdateResidenceType(residenceType=" + this.residenceType + ")";
    }

    public int hashCode() {
        // Null maps to 0 and any other value to IdName's hash, so hashCode stays consistent with
        // equals.
        return this.residenceType == null ? 0 : this.residenceType.hashCode();
    }
}
