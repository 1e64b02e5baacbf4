// Stand-in for Cloud Firestore's QuerySnapshot: a small local implementation, not the real SDK.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;

/** The results of a query, in query order, plus the changes since the listener's last event. */
public class QuerySnapshot {
    private final List<DocumentSnapshot> documents;
    private final List<DocumentChange> changes;

    QuerySnapshot(List<DocumentSnapshot> documents, List<DocumentChange> changes) {
        this.documents = documents;
        this.changes = changes;
    }

    public List<DocumentSnapshot> getDocuments() {
        return new ArrayList<>(documents);
    }

    public List<DocumentChange> getDocumentChanges() {
        return new ArrayList<>(changes);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QuerySnapshot && ((QuerySnapshot) o).documents.equals(documents)
                && ((QuerySnapshot) o).changes.equals(changes);
    }

    @Override
    public int hashCode() {
        return 31 * documents.hashCode() + changes.hashCode();
    }
}
