/*
 * Profile update carrying a required medications string. equals and hashCode look only at that
 * string, and toString includes it verbatim.
 */
package app.update.changes;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

 public final class MedicationsChange implements ProfileUpdate {

    public final String medications;

    public MedicationsChange(@NotNull String medications) {

        // A null argument fails here with an exception naming "medications". Every stored value is
        // therefore a real string for hashCode and areEqual.
        Intrinsics.checkNotNullParameter(medications, "medications");
        this.medications = medications;
    }

    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof MedicationsChange)) {

            return false;
        } else {
            MedicationsChange that = (MedicationsChange) object;

            return Intrinsics.areEqual(this.medications, that.medications);
        }
    }

    @NotNull
    public String toString() {
        return "MedicationsChange(medications=" + this.medications + ")";
    }

    public int hashCode() {
        return this.medications.hashCode();
    }
}
