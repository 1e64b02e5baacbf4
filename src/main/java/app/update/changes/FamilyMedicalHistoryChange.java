/*
 * Profile update wrapping one non-null text. Two instances are equal and hash alike exactly when
 * their strings are equal, so duplicates collapse in sets.
 */
package app.update.changes;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

 public final class FamilyMedicalHistoryChange implements ProfileUpdate {

    public final String text;

    public FamilyMedicalHistoryChange(@NotNull String text) {
        // The null check throws before assignment, so no instance can hold a null text and
        // hashCode needs no null branch.
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof FamilyMedicalHistoryChange)) {

            return false;
        } else {
            FamilyMedicalHistoryChange that = (FamilyMedicalHistoryChange) object;

            return Intrinsics.areEqual(this.text, that.text);
        }
    }

    @NotNull
    public String toString() {
        return "FamilyMedicalHistoryChange(text=" + this.text + ")";
    }

    public int hashCode() {
        return this.text.hashCode();
    }
}
