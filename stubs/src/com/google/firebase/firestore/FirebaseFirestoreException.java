// Stand-in for Cloud Firestore's FirebaseFirestoreException: a small local implementation, not the real SDK.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

/** Failure of a local-store operation, with the Firestore error code it corresponds to. */
public class FirebaseFirestoreException extends FirebaseException {
    /** Only the codes this local store can produce. */
    public enum Code {
        NOT_FOUND,
        UNAVAILABLE
    }

    private final Code code;

    public FirebaseFirestoreException(String detailMessage, Code code) {
        super(detailMessage);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
