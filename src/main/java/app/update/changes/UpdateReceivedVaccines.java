/*
 * Profile update holding a raw List of vaccines, possibly null, stored by reference. Equality uses
 * areEqual, so two null lists are equal.
 */
package app.update.changes;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

 public final class UpdateReceivedVaccines implements ProfileUpdate {
    public final List vaccines;

    public UpdateReceivedVaccines(@Nullable List vaccines) {

        this.vaccines = vaccines;
    }

    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof UpdateReceivedVaccines)) {

            return false;
        } else {
            UpdateReceivedVaccines that = (UpdateReceivedVaccines) object;
            return Intrinsics.areEqual(this.vaccines, that.vaccines);
        }
    }

    @NotNull
    public String toString() {
        return "UpdateReceivedVaccines(vaccines=" + this.vaccines + ")";
    }

    public int hashCode() {
        // Null hashes to 0; otherwise the list's hash is used. For java.util.List implementations,
        // equal elements in the same order give equal hashes.
        return this.vaccines == null ? 0 : this.vaccines.hashCode();
    }
}
