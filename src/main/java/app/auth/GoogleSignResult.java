/*
 * Holds the outcome of a Google sign-in: whether the auth user is new, the email, and a name and
 * avatar URL that start null and are mutable. equals, hashCode and toString all use all four
 * fields. Changing name or avatarUrl while the object is a hash key changes its hash.
 */
package app.auth;

import app.ui.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class GoogleSignResult {
    public final boolean isAuthNewUser;
    public final String email;
    public String name;
    public String avatarUrl;

    public GoogleSignResult(boolean isAuthNewUser, String email) {
        this.isAuthNewUser = isAuthNewUser;
        this.email = email;
        this.name = null;
        this.avatarUrl = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GoogleSignResult)) return false;
        GoogleSignResult that = (GoogleSignResult) other;

        if (this.isAuthNewUser != that.isAuthNewUser) return false;
        if (!Intrinsics.areEqual(this.email, that.email)) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.avatarUrl, that.avatarUrl)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; the email is
        // folded in through HashUtils.combineHash, then name and avatarUrl with a multiplier of
        // 31, null counting as 0.
        int hashVal = this.isAuthNewUser ? 1231 : 1237;
        hashVal = HashUtils.combineHash(hashVal * 31, 31, this.email);
        String nm = this.name;
        hashVal = (hashVal + (nm == null ? 0 : nm.hashCode())) * 31;
        String av = this.avatarUrl;
        hashVal += (av == null ? 0 : av.hashCode());
        return hashVal;
    }

    @Override
    public final String toString() {
        String nm = this.name;
        String av = this.avatarUrl;
        StringBuilder sb = new StringBuilder();
        sb.append("FBAuthGoogleSignResultModel(isAuthNewUser=");
        sb.append(this.isAuthNewUser);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", name=");
        sb.append(nm);
        sb.append(", avatarUtl=");
        sb.append(av);
        sb.append(")");
        return sb.toString();
    }
}
