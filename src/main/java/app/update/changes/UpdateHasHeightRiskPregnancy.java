/*
 * Profile update holding one boolean flag. Two instances are equal exactly when the flags match,
 * and toString prints the flag as true or false.
 */
package app.update.changes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

 public final class UpdateHasHeightRiskPregnancy implements ProfileUpdate {
    public final boolean hasHeightRiskPregnancy;

    public UpdateHasHeightRiskPregnancy(boolean hasHeightRiskPregnancy) {

        this.hasHeightRiskPregnancy = hasHeightRiskPregnancy;
    }

    @NotNull
    public String toString() {
        return "UpdateHasHeightRiskPregnancy(hasHeightRiskPregnancy=" + this.hasHeightRiskPregnancy + ")";
    }

    public int hashCode() {
        // Mirrors Boolean.hashCode: true maps to 1231 and false to 1237. Since equals compares
        // only the flag, the hash codes agree whenever equals returns true.
        int result = this.hasHeightRiskPregnancy
                ? 1231 : 1237;
        return result;
    }

    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof UpdateHasHeightRiskPregnancy)) {

            return false;
        } else {
            UpdateHasHeightRiskPregnancy that = (UpdateHasHeightRiskPregnancy) object;
            return this.hasHeightRiskPregnancy == that.hasHeightRiskPregnancy;
        }
    }
}
