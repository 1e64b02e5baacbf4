/*
 * Profile update carrying a raw List of reasons that may be null. The reference is stored as
 * given, so later changes to the list change equals and hashCode too.
 */
package app.update.changes;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

 public final class UpdatePregnantHeightRiskReasons implements ProfileUpdate {
    public final List reasons;

    public UpdatePregnantHeightRiskReasons(@Nullable List reasons) {

        this.reasons = reasons;
    }

    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof UpdatePregnantHeightRiskReasons)) {

            return false;
        } else {
            UpdatePregnantHeightRiskReasons that = (UpdatePregnantHeightRiskReasons) object;
            return Intrinsics.areEqual(this.reasons, that.reasons);
        }
    }

    @NotNull
    public String toString() {
        return "UpdatePregnantHeightRiskReasons(reasons=" + this.reasons + ")";
    }

    public int hashCode() {
        // A null list hashes to 0. Otherwise List.hashCode is used, which for standard lists
        // combines each element's hash in order.
        return this.reasons == null ? 0 : this.reasons.hashCode();
    }
}
