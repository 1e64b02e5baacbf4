/*
 * Profile update with a single required text. Two instances are equal, and share a hash code,
 * exactly when their strings match.
 */
package app.update.changes;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

 public final class HabitsChange implements ProfileUpdate {

    public final String text;

    public HabitsChange(@NotNull String text) {
        // The null check throws before assignment, which keeps text.hashCode free of a null case.
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof HabitsChange)) {

            return false;
        } else {
            HabitsChange that = (HabitsChange) object;

            return Intrinsics.areEqual(this.text, that.text);
        }
    }

    @NotNull
    public String toString() {
        return "HabitsChange(text=" + this.text + ")";
    }

    public int hashCode() {
        return this.text.hashCode();
    }
}
