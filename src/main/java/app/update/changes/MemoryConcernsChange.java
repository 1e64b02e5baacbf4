/*
 * Profile update wrapping one non-null text. Equality and hashing go by the string alone, so equal
 * texts give interchangeable instances.
 */
package app.update.changes;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

 public final class MemoryConcernsChange implements ProfileUpdate {

    public final String text;

    public MemoryConcernsChange(@NotNull String text) {
        // Null is refused before the field is set, so hashCode can call text.hashCode with no null
        // branch.
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof MemoryConcernsChange)) {

            return false;
        } else {
            MemoryConcernsChange that = (MemoryConcernsChange) object;

            return Intrinsics.areEqual(this.text, that.text);
        }
    }

    @NotNull
    public String toString() {
        return "MemoryConcernsChange(text=" + this.text + ")";
    }

    public int hashCode() {
        return this.text.hashCode();
    }
}
