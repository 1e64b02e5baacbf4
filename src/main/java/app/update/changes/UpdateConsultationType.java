package app.update.changes;

import app.model2.IdName;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

 /**
  * Profile update holding a required IdName. Equality and hashing delegate entirely to IdName's
  * own equals and hashCode.
  */
 public final class UpdateConsultationType implements ProfileUpdate {

    public final IdName type;

    public UpdateConsultationType(@NotNull IdName idName) {
        // The check names the parameter "type". A null idName throws here, so hashCode can call
        // type.hashCode without guarding against null.
        Intrinsics.checkNotNullParameter(idName, "type");
        this.type = idName;
    }

    @NotNull
    public String toString() {
        return "UpdateConsultationType(type=" + this.type + ")";
    }

    public int hashCode() {
        return this.type.hashCode();
    }

    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof UpdateConsultationType)) {

            return false;
        } else {
            UpdateConsultationType that = (UpdateConsultationType) object;
            return Intrinsics.areEqual(this.type, that.type);
        }
    }
}
