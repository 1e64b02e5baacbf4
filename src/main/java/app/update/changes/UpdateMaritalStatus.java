/*
 * Profile update holding an IdName that may be null. Instances compare through areEqual, which is
 * null-safe and otherwise defers to IdName.equals.
 */
package app.update.changes;

import app.model2.IdName;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

 public final class UpdateMaritalStatus implements ProfileUpdate {
    public final IdName maritalStatus;

    public UpdateMaritalStatus(@Nullable IdName maritalStatus) {

        this.maritalStatus = maritalStatus;
    }

    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof UpdateMaritalStatus)) {

            return false;
        } else {
            UpdateMaritalStatus that = (UpdateMaritalStatus) object;
            return Intrinsics.areEqual(this.maritalStatus, that.maritalStatus);
        }
    }

    @NotNull
    public String toString() {
        return "UpdateMaritalStatus(maritalStatus=" + this.maritalStatus + ")";
    }

    public int hashCode() {
        // Null hashes to 0 and equals treats two nulls as equal, so instances built with null are
        // interchangeable.
        return this.maritalStatus == null ? 0 : this.maritalStatus.hashCode();
    }
}
