/*
 * Profile update carrying a required full-name string. Equality and hashing use only that string,
 * and toString prints it in full.
 */
package app.update.changes;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

 public final class FullNameChange implements ProfileUpdate {

    public final String fullName;

    public FullNameChange(@NotNull String fullName) {

        // Null is rejected here with an exception naming the parameter, so fullName.hashCode is
        // never called on null.
        Intrinsics.checkNotNullParameter(fullName, "fullName");
        this.fullName = fullName;
    }

    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof FullNameChange)) {

            return false;
        } else {
            FullNameChange that = (FullNameChange) object;

            return Intrinsics.areEqual(this.fullName, that.fullName);
        }
    }

    @NotNull
    public String toString() {
        return "FullNameChange(fullName=" + this.fullName + ")";
    }

    public int hashCode() {
        return this.fullName.hashCode();
    }
}
