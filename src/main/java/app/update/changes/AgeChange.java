/*
 * Profile update carrying an age that may be null. Equality and hashing follow the boxed Integer
 * alone.
 */
package app.update.changes;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

 public final class AgeChange implements ProfileUpdate {
    public final Integer age;

    public AgeChange(@Nullable Integer age) {

        this.age = age;
    }

    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof AgeChange)) {

            return false;
        } else {
            AgeChange that = (AgeChange) object;
            return Intrinsics.areEqual(this.age, that.age);
        }
    }

    @NotNull
    public String toString() {
        return "AgeChange(age=" + this.age + ")";
    }

    public int hashCode() {
        // A null age hashes to 0, and areEqual treats two nulls as equal, so new AgeChange(null)
        // equals another AgeChange(null).
        return this.age == null ? 0 : this.age.hashCode();
    }
}
