// Stand-in for Firebase Auth's AuthResult: a small local implementation, not the real SDK.
package com.google.firebase.auth;

/** What a successful sign-in gives back. */
public interface AuthResult {
    FirebaseUser getUser();

    AdditionalUserInfo getAdditionalUserInfo();
}
