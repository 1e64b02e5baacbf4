// Stand-in for Firebase Auth's AdditionalUserInfo: a small local implementation, not the real SDK.
package com.google.firebase.auth;

public interface AdditionalUserInfo {
    /** True when this sign-in created the account. */
    boolean isNewUser();
}
