/*
 * Profile update carrying one boolean flag with value semantics. Equality compares only the flag,
 * so at most two distinct values exist, one for true and one for false.
 */
package app.update.changes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

 public final class UpdateHasMenstrualOrIntercourseIssues implements ProfileUpdate {
    public final boolean hasMenstrualOrIntercourseIssues;

    public UpdateHasMenstrualOrIntercourseIssues(boolean hasMenstrualOrIntercourseIssues) {

        this.hasMenstrualOrIntercourseIssues = hasMenstrualOrIntercourseIssues;
    }

    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof UpdateHasMenstrualOrIntercourseIssues)) {

            return false;
        } else {
            UpdateHasMenstrualOrIntercourseIssues that = (UpdateHasMenstrualOrIntercourseIssues) object;
            return this.hasMenstrualOrIntercourseIssues == that.hasMenstrualOrIntercourseIssues;
        }
    }

    @NotNull
    public String toString() {
        return "UpdateHasMenstrualOrIntercourseIssues(hasMenstrualOrIntercourseIssues=" + this.hasMenstrualOrIntercourseIssues + ")";
    }

    public int hashCode() {
        // Same constants as Boolean.hashCode, so true gives 1231 and false gives 1237. Instances
        // equal under equals always share a hash code, and the two possible values never collide.
        int result = this.hasMenstrualOrIntercourseIssues
                ? 1231 : 1237;
        return result;
    }
}
