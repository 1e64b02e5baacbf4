/*
 * Profile update holding a single boolean. Two instances are equal exactly when the flags match.
 */
package app.update.changes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

 public final class UpdateVisitDoctor implements ProfileUpdate {
    public final boolean visitDoctor;

    public UpdateVisitDoctor(boolean visitDoctor) {

        this.visitDoctor = visitDoctor;
    }

    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof UpdateVisitDoctor)) {

            return false;
        } else {
            UpdateVisitDoctor that = (UpdateVisitDoctor) object;
            return this.visitDoctor == that.visitDoctor;
        }
    }

    @NotNull
    public String toString() {
        return "UpdateVisitDoctor(visitDoctor=" + this.visitDoctor + ")";
    }

    public int hashCode() {
        // Uses Boolean.hashCode's constants, 1231 for true and 1237 for false, so equal instances
        // always share a hash code.
        int result = this.visitDoctor
                ? 1231 : 1237;
        return result;
    }
}
