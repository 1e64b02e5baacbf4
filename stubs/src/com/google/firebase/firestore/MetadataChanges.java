// Stand-in for Cloud Firestore's MetadataChanges: a small local implementation, not the real SDK.
package com.google.firebase.firestore;

/** Whether snapshot listeners also hear metadata-only changes (the local store has none). */
public enum MetadataChanges {
    INCLUDE
}
