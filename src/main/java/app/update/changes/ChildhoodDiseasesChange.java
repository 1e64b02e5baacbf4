/*
 * Profile update with one non-null text field and value semantics: equal strings give equal
 * instances and the same hash code.
 */
package app.update.changes;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

 public final class ChildhoodDiseasesChange implements ProfileUpdate {

    public final String text;

    public ChildhoodDiseasesChange(@NotNull String text) {
        // Null input fails fast here with an exception naming the parameter. That is what lets
        // hashCode use text.hashCode directly.
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof ChildhoodDiseasesChange)) {

            return false;
        } else {
            ChildhoodDiseasesChange that = (ChildhoodDiseasesChange) object;

            return Intrinsics.areEqual(this.text, that.text);
        }
    }

    @NotNull
    public String toString() {
        return "ChildhoodDiseasesChange(text=" + this.text + ")";
    }

    public int hashCode() {
        return this.text.hashCode();
    }
}
