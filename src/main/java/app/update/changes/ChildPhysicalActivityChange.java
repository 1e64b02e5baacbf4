package app.update.changes;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

 /**
  * Profile update wrapping a single required text. equals and hashCode both look only at that
  * string, so instances built from equal text behave as one value.
  */
 public final class ChildPhysicalActivityChange implements ProfileUpdate {

    public final String text;

    public ChildPhysicalActivityChange(@NotNull String text) {
        // The null check throws before the field is set, so no instance ever holds a null text for
        // hashCode to dereference.
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof ChildPhysicalActivityChange)) {

            return false;
        } else {
            ChildPhysicalActivityChange that = (ChildPhysicalActivityChange) object;

            return Intrinsics.areEqual(this.text, that.text);
        }
    }

    @NotNull
    public String toString() {
        return "ChildPhysicalActivityChange(text=" + this.text + ")";
    }

    public int hashCode() {
        return this.text.hashCode();
    }
}
