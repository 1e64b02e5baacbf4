/*
 * Profile update carrying an IdName that may be null. Equality defers to IdName.equals through the
 * null-safe areEqual.
 */
package app.update.changes;

import app.model2.IdName;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

 public final class UpdateMenstrualIssue implements ProfileUpdate {
    public final IdName issue;

    public UpdateMenstrualIssue(@Nullable IdName issue) {

        this.issue = issue;
    }

    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof UpdateMenstrualIssue)) {

            return false;
        } else {
            UpdateMenstrualIssue that = (UpdateMenstrualIssue) object;
            return Intrinsics.areEqual(this.issue, that.issue);
        }
    }

    @NotNull
    public String toString() {
        return "UpdateMenstrualIssue(issue=" + this.issue + ")";
    }

    public int hashCode() {
        // A null issue hashes to 0, matching equals, which counts two nulls as equal. Any other
        // value uses IdName's hash.
        return this.issue == null ? 0 : this.issue.hashCode();
    }
}
