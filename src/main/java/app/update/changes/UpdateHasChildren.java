/*
 * Profile update carrying a single boolean. Instances are equal exactly when their flags match.
 */
package app.update.changes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

 public final class UpdateHasChildren implements ProfileUpdate {
    public final boolean hasChildren;

    public UpdateHasChildren(boolean hasChildren) {

        this.hasChildren = hasChildren;
    }

    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof UpdateHasChildren)) {

            return false;
        } else {
            UpdateHasChildren that = (UpdateHasChildren) object;
            return this.hasChildren == that.hasChildren;
        }
    }

    @NotNull
    public String toString() {
        return "UpdateHasChildren(hasChildren=" + this.hasChildren + ")";
    }

    public int hashCode() {
        // Uses the same constants as Boolean.hashCode: true hashes to 1231 and false to 1237.
        // Equal flags therefore always give equal hash codes, as equals requires.
        int result = this.hasChildren
                ? 1231 : 1237;
        return result;
    }
}
