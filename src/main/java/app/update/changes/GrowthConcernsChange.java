/*
 * Profile update holding one non-null text. Equality and hashing depend on that string alone, so
 * equal texts yield interchangeable instances.
 */
package app.update.changes;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

 public final class GrowthConcernsChange implements ProfileUpdate {

    public final String text;

    public GrowthConcernsChange(@NotNull String text) {
        // Fails with an exception naming the parameter when text is null, before the field is
        // assigned. hashCode relies on this.
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof GrowthConcernsChange)) {

            return false;
        } else {
            GrowthConcernsChange that = (GrowthConcernsChange) object;

            return Intrinsics.areEqual(this.text, that.text);
        }
    }

    @NotNull
    public String toString() {
        return "GrowthConcernsChange(text=" + this.text + ")";
    }

    public int hashCode() {
        return this.text.hashCode();
    }
}
