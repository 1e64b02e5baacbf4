// Stand-in for Firebase's FirebaseNetworkException: a small local implementation, not the real SDK.
package com.google.firebase;

/** A request failed because the network could not be reached. */
public class FirebaseNetworkException extends FirebaseException {
    public FirebaseNetworkException(String message) {
        super(message);
    }
}
