// Stand-in for Cloud Firestore's SetOptions: a small local implementation, not the real SDK.
package com.google.firebase.firestore;

/** merge() makes set() merge the given fields into the existing document. */
public final class SetOptions {
    private static final SetOptions MERGE = new SetOptions();

    private SetOptions() {
    }

    public static SetOptions merge() {
        return MERGE;
    }
}
