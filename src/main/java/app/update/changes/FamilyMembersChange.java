/*
 * Profile update carrying a family-member count that may be null. Equality and hashing follow the
 * boxed Integer alone.
 */
package app.update.changes;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

 public final class FamilyMembersChange implements ProfileUpdate {

    public final Integer familyMembers;

    public FamilyMembersChange(@Nullable Integer familyMembers) {

        this.familyMembers = familyMembers;
    }

    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof FamilyMembersChange)) {

            return false;
        } else {
            FamilyMembersChange that = (FamilyMembersChange) object;
            return Intrinsics.areEqual(this.familyMembers, that.familyMembers);
        }
    }

    @NotNull
    public String toString() {
        return "FamilyMembersChange(familyMembers=" + this.familyMembers + ")";
    }

    public int hashCode() {
        // A null count hashes to 0 and areEqual counts two nulls as equal. Otherwise the hash is
        // the Integer's own, e.g. a count of 4 hashes to 4.
        return this.familyMembers == null ? 0 : this.familyMembers.hashCode();
    }
}
