/*
 * Profile update carrying one required text. Equality and hashing use only that string, and
 * toString embeds it verbatim.
 */
package app.update.changes;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

 public final class ComplaintTextChange implements ProfileUpdate {

    public final String text;

    public ComplaintTextChange(@NotNull String text) {
        // Rejects null before assignment, so text.hashCode never meets a null and areEqual always
        // compares two real strings.
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof ComplaintTextChange)) {

            return false;
        } else {
            ComplaintTextChange that = (ComplaintTextChange) object;

            return Intrinsics.areEqual(this.text, that.text);
        }
    }

    @NotNull
    public String toString() {
        return "ComplaintTextChange(text=" + this.text + ")";
    }

    public int hashCode() {
        return this.text.hashCode();
    }

}
