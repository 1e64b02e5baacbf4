/*
 * Profile update carrying one required text. Equality and hashing go by that string alone, so two
 * instances built from equal strings are interchangeable in sets or as map keys.
 */
package app.update.changes;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

 public final class AdultPhysicalActivityChange implements ProfileUpdate {

    public final String text;

    public AdultPhysicalActivityChange(@NotNull String text) {
        // A null text fails here with an exception naming the parameter, which is why hashCode can
        // call text.hashCode with no null check.
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof AdultPhysicalActivityChange)) {

            return false;
        } else {
            AdultPhysicalActivityChange that = (AdultPhysicalActivityChange) object;

            return Intrinsics.areEqual(this.text, that.text);
        }
    }

    @NotNull
    public String toString() {
        return "AdultPhysicalActivityChange(text=" + this.text + ")";
    }

    public int hashCode() {
        return this.text.hashCode();
    }
}
