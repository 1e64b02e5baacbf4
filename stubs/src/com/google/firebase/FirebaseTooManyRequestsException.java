// Stand-in for Firebase's FirebaseTooManyRequestsException: a small local implementation, not the
// real SDK.
package com.google.firebase;

/** Requests from this device were refused because too many were made in a short time. */
public class FirebaseTooManyRequestsException extends FirebaseException {
    public FirebaseTooManyRequestsException(String message) {
        super(message);
    }
}
