// Stand-in for Cloud Firestore's Source: a small local implementation, not the real SDK.
package com.google.firebase.firestore;

/** Where a one-time read comes from. The local store is both cache and server here. */
public enum Source {
    DEFAULT,
    SERVER,
    CACHE
}
