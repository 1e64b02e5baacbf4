// Stand-in for Firebase Auth's FirebaseAuthException: a small local implementation, not the real
// SDK.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

/** An Auth failure with an error code such as ERROR_USER_NOT_FOUND. */
public class FirebaseAuthException extends FirebaseException {
    private final String errorCode;

    public FirebaseAuthException(String errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
