// Stand-in for Firebase Auth's FirebaseAuthInvalidCredentialsException: a small local
// implementation, not the real SDK.
package com.google.firebase.auth;

/** The credential was malformed, unknown or wrong, for example a wrong SMS code. */
public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    public FirebaseAuthInvalidCredentialsException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
