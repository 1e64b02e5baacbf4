// Stand-in for Cloud Firestore's ListenerRegistration: a small local implementation, not the real SDK.
package com.google.firebase.firestore;

/** Handle returned by addSnapshotListener; remove() stops further callbacks. */
public interface ListenerRegistration {
    void remove();
}
