// Stand-in for Cloud Firestore's EventListener: a small local implementation, not the real SDK.
package com.google.firebase.firestore;

/** Receives snapshots; exactly one of value and error is non-null. */
public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
