package app.update.changes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

 /**
  * Profile update carrying one boolean flag. Equality compares only that flag, so new
  * UpdateUseContraceptiveMethod(true) equals any other instance built with true.
  */
 public final class UpdateUseContraceptiveMethod implements ProfileUpdate {
    public final boolean useContraceptiveMethod;

    public UpdateUseContraceptiveMethod(boolean useContraceptiveMethod) {
        this.useContraceptiveMethod = useContraceptiveMethod;
    }

    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof UpdateUseContraceptiveMethod)) {

            return false;
        } else {
            UpdateUseContraceptiveMethod that = (UpdateUseContraceptiveMethod) object;
            return this.useContraceptiveMethod == that.useContraceptiveMethod;
        }
    }

    @NotNull
    public String toString() {
        return "UpdateUseContraceptiveMethod(useContraceptiveMethod=" + this.useContraceptiveMethod + ")";
    }

    public int hashCode() {
        // Matches Boolean.hashCode: true gives 1231 and false gives 1237. Equal flags always yield
        // equal hashes, and the two possible values stay distinct in hash-based collections.
        int result = this.useContraceptiveMethod
                ? 1231 : 1237;
        return result;
    }
}
