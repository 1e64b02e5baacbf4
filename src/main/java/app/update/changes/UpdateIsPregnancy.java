/*
 * Profile update holding a required IdName. Equality and hashing defer to IdName's equals and
 * hashCode.
 */
package app.update.changes;

import app.model2.IdName;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

 public final class UpdateIsPregnancy implements ProfileUpdate {

    public final IdName value;

    public UpdateIsPregnancy(@NotNull IdName idName) {
        // The check names the parameter "value". A null idName throws here before assignment, so
        // hashCode never dereferences null.
        Intrinsics.checkNotNullParameter(idName, "value");
        this.value = idName;
    }

    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (object instanceof UpdateIsPregnancy) {
            UpdateIsPregnancy that = (UpdateIsPregnancy) object;
            return Intrinsics.areEqual(this.value, that.value);
        } else {
            return false;
        }
    }

    @NotNull
    public String toString() {
        return "UpdateIsPregnancy(value=" + this.value + ")";
    }

    public int hashCode() {
        return this.value.hashCode();
    }
}
