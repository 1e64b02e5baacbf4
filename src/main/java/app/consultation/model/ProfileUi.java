/*
 * Wraps a user and an optional Profile for display. The constructor turns the profile's feeding,
 * lactation and children codes and its habit list into string resource ids, once. These derived
 * ids are fixed at construction and left out of equals, hashCode and toString, which depend only
 * on user and profile.
 */
package app.consultation.model;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileUi {
    public final Profile profile;
    public final UserModel user;
    public final Integer feedTypeResId;
    public final Integer lactationTypeResId;
    public final Integer childrenTypeResId;
    public final ArrayList badHabitResIds;

    public ProfileUi(UserModel user, Profile profile) {
        // Only user is checked. A null profile is allowed and makes every derived field null.
        Intrinsics.checkNotNullParameter(user, "user");
        this.user = user;
        this.profile = profile;
        ArrayList<Integer> list = null;
        // The profile's coded values are mapped to string resource ids; unknown codes give null.
        Integer feedType = profile != null ? profile.feedType : null;
        // Codes 2 and 1 map to two different ids, and any other code, or a missing one, maps to
        // null. Code 1 here shares its id with lactation code 1.
        this.feedTypeResId = feedType == null || feedType.intValue() != 2
                ? (feedType == null || feedType.intValue() != 1 ? null : Integer.valueOf(2131886193))
                : Integer.valueOf(2131886456);
        Integer lactationType = profile != null ? profile.lactationType : null;
        // Codes 1, 2 and 3 each get an id. Codes 2 and 3 share their ids with the same codes in
        // childrenType below, while code 1 differs.
        this.lactationTypeResId = lactationType == null || lactationType.intValue() != 1
                ? (lactationType == null || lactationType.intValue() != 2
                        ? (lactationType == null || lactationType.intValue() != 3 ? null : Integer.valueOf(2131886594))
                        : Integer.valueOf(2131886434))
                : Integer.valueOf(2131886193);
        Integer childrenType = profile != null ? profile.childrenType : null;
        this.childrenTypeResId = childrenType == null || childrenType.intValue() != 1
                ? (childrenType == null || childrenType.intValue() != 2
                        ? (childrenType == null || childrenType.intValue() != 3 ? null : Integer.valueOf(2131886594))
                        : Integer.valueOf(2131886434))
                : Integer.valueOf(2131886653);
        // A null profile or a null habit list leaves badHabitResIds null, while an empty list
        // gives an empty ArrayList. Entries keep their input order, and duplicates are kept.
        if (profile != null && profile.badHabit != null) {
            list = new ArrayList<>();
            // Each element is cast to Number, so a null element throws a NullPointerException at
            // intValue.
            for (Number number : (Iterable<Number>) profile.badHabit) {
                Integer resId;
                switch (number.intValue()) {
                    case 1:
                        resId = 2131886783;
                        break;
                    case 2:
                        resId = 2131886823;
                        break;
                    case 3:
                        resId = 2131886159;
                        break;
                    case 4:
                        // code 4 maps to -1 instead of a resource id
                        resId = -1;
                        break;
                    case 5:
                        resId = 2131886657;
                        break;
                    default:
                        resId = null;
                        break;
                }
                // Unmapped codes are skipped rather than stored as null, so the result can be
                // shorter than the input. For example, codes [1, 9, 4] give two entries, the
                // second being -1.
                if (resId != null) {
                    list.add(resId);
                }
            }
        }
        this.badHabitResIds = list;
    }

    @Override
    public final String toString() {
        return "ProfileUi(user=" + this.user + ", profile=" + this.profile + ')';
    }

    @Override
    public final int hashCode() {
        return (this.user.hashCode() * 31) + (this.profile == null ? 0 : this.profile.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ProfileUi) {
            ProfileUi profileUi = (ProfileUi) other;
            return Intrinsics.areEqual(this.user, profileUi.user) && Intrinsics.areEqual(this.profile, profileUi.profile);
        }
        return false;
    }
}
