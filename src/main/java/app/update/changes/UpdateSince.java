/*
 * Profile update holding an IdName that may be null. Instances compare through the null-safe
 * areEqual.
 */
package app.update.changes;

import app.model2.IdName;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

 public final class UpdateSince implements ProfileUpdate {
    public final IdName since;

    public UpdateSince(@Nullable IdName since) {

        this.since = since;
    }

    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof UpdateSince)) {

            return false;
        } else {
            UpdateSince that = (UpdateSince) object;
            return Intrinsics.areEqual(this.since, that.since);
        }
    }

    @NotNull
    public String toString() {
        return "UpdateSince(since=" + this.since + ")";
    }

    public int hashCode() {
        // A null value hashes to 0, consistent with equals treating two nulls as equal.
        return this.since == null ? 0 : this.since.hashCode();
    }
}
