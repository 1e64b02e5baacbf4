/*
 * Profile update holding one non-null text. Two instances are equal, and share a hash code,
 * exactly when their strings are equal.
 */
package app.update.changes;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

 public final class AssistiveDevicesChange implements ProfileUpdate {

    public final String text;

    public AssistiveDevicesChange(@NotNull String text) {
        // Null is refused at construction with an exception naming the parameter. Every later call
        // to text.hashCode and areEqual therefore sees a real string.
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof AssistiveDevicesChange)) {

            return false;
        } else {
            AssistiveDevicesChange that = (AssistiveDevicesChange) object;

            return Intrinsics.areEqual(this.text, that.text);
        }
    }

    @NotNull
    public String toString() {
        return "AssistiveDevicesChange(text=" + this.text + ")";
    }

    public int hashCode() {
        return this.text.hashCode();
    }
}
