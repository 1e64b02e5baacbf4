/*
 * Profile update holding a required IdName. Equality and hashing delegate to IdName's own equals
 * and hashCode, so this type compares exactly as loosely or strictly as IdName does.
 */
package app.update.changes;

import app.model2.IdName;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

 public final class ContraceptiveMethodChange implements ProfileUpdate {
    public final IdName method;

    public ContraceptiveMethodChange(@NotNull IdName idName) {
        // The check reports the parameter as "method" rather than the constructor's idName
        // argument name. A null fails here before the field is set.
        Intrinsics.checkNotNullParameter(idName, "method");
        this.method = idName;
    }

    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (object instanceof ContraceptiveMethodChange) {
            ContraceptiveMethodChange that = (ContraceptiveMethodChange) object;
            return Intrinsics.areEqual(this.method, that.method);
        } else {
            return false;
        }
    }

    @NotNull
    public String toString() {
        return "ContraceptiveMethodChange(method=" + this.method + ")";
    }

    public int hashCode() {
        return this.method.hashCode();
    }
}
