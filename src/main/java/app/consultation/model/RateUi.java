/*
 * Holds one rating as shown in the UI: its id, the rating user's id, names and avatar, the review
 * text, a float score and a date string. Ratings are compared and hashed as values.
 */
package app.consultation.model;

import kotlin.jvm.internal.Intrinsics;

public final class RateUi {
    public final String date;
    public final String id;
    public final String text;
    public final String userAvatar;
    public final String userId;
    public final String userName;
    public final String userNameEn;
    public final float rate;

    /**
     * Nothing is checked here, but hashCode calls hashCode on all seven strings, so each must be
     * non-null before the object is hashed. equals tolerates nulls.
     */
    public RateUi(String id, String userId, String userName, String userNameEn, String userAvatar, String text, float rate, String date) {
        this.id = id;
        this.userId = userId;
        this.userName = userName;
        this.userNameEn = userNameEn;
        this.userAvatar = userAvatar;
        this.text = text;
        this.rate = rate;
        this.date = date;
    }

    @Override
    public final String toString() {
        return "RateUi(id=" + this.id + ", userId=" + this.userId + ", userName=" + this.userName + ", userNameEn=" + this.userNameEn + ", userAvatar=" + this.userAvatar + ", text=" + this.text + ", rate=" + this.rate + ", date=" + this.date + ')';
    }

    @Override
    public final int hashCode() {
        int result = this.id.hashCode() * 31 + this.userId.hashCode();
        result = result * 31 + this.userName.hashCode();
        result = result * 31 + this.userNameEn.hashCode();
        result = result * 31 + this.userAvatar.hashCode();
        result = result * 31 + this.text.hashCode();
        // The score is hashed by its bit pattern, matching Float.compare in equals, so scores of
        // 0.0f and -0.0f give different hashes and are not equal.
        result = result * 31 + Float.floatToIntBits(this.rate);
        return result * 31 + this.date.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof RateUi)) {
                return false;
            }
            RateUi rateUi = (RateUi) other;
            // Returns false at the first differing field, checking the fields in the same order
            // that hashCode folds them.
            if (!Intrinsics.areEqual(this.id, rateUi.id) || !Intrinsics.areEqual(this.userId, rateUi.userId) || !Intrinsics.areEqual(this.userName, rateUi.userName) || !Intrinsics.areEqual(this.userNameEn, rateUi.userNameEn) || !Intrinsics.areEqual(this.userAvatar, rateUi.userAvatar) || !Intrinsics.areEqual(this.text, rateUi.text) || Float.compare(this.rate, rateUi.rate) != 0 || !Intrinsics.areEqual(this.date, rateUi.date)) {
                return false;
            }
            return true;
        }
        return true;
    }
}
