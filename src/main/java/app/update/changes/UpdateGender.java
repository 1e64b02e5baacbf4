/*
 * Profile update carrying an IdName that may be null. Equality uses areEqual, which treats two
 * nulls as equal.
 */
package app.update.changes;

import app.model2.IdName;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

 public final class UpdateGender implements ProfileUpdate {

    public final IdName gender;

    public UpdateGender(@Nullable IdName gender) {
        this.gender = gender;
    }

    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof UpdateGender)) {
            return false;
        } else {
            UpdateGender that = (UpdateGender) object;
            return Intrinsics.areEqual(this.gender, that.gender);
        }
    }

    @NotNull
    public String toString() {
        return "UpdateGender(gender=" + this.gender + ")";
    }

    public int hashCode() {
        // A null gender hashes to 0; otherwise the hash is IdName's own. This matches equals,
        // which also delegates to IdName.
        return this.gender == null ? 0 : this.gender.hashCode();
    }
}
