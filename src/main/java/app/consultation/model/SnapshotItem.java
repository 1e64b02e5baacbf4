/*
 * Pairs an id and a data object with a Firestore DocumentSnapshot. It has no equals or hashCode of
 * its own, so instances compare by identity.
 */
package app.consultation.model;

import com.google.firebase.firestore.DocumentSnapshot;

public final class SnapshotItem {
    public final Object data;
    public final String id;
    public final DocumentSnapshot snapshot;

    public SnapshotItem(String id, Object data, DocumentSnapshot snapshot) {
        this.id = id;
        this.data = data;
        this.snapshot = snapshot;
    }
}
