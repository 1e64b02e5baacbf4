/*
 * Profile update carrying an IdName that may be null. Equality goes through areEqual, so two null
 * jobs are equal.
 */
package app.update.changes;

import app.model2.IdName;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

 public final class UpdateJob implements ProfileUpdate {
    public final IdName job;

    public UpdateJob(@Nullable IdName job) {

        this.job = job;
    }

    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof UpdateJob)) {

            return false;
        } else {
            UpdateJob that = (UpdateJob) object;
            return Intrinsics.areEqual(this.job, that.job);
        }
    }

    @NotNull
    public String toString() {
        return "UpdateJob(job=" + this.job + ")";
    }

    public int hashCode() {
        // A null job hashes to 0; otherwise IdName's own hash is used, consistent with equals.
        return this.job == null ? 0 : this.job.hashCode();
    }
}
