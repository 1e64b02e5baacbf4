package app.query;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;

import z7.k_2;

/**
 * Pagination cursor: results begin after the given snapshot.
 */
public final class StartAfterQuery extends QueryFilter {
    public final DocumentSnapshot snapshot;

    public StartAfterQuery(DocumentSnapshot document) {
        // The document id is computed first because it goes to the superclass constructor. A null
        // document gives a null id, and apply then does nothing.
        String documentId;
        if (document != null) {
            documentId = document.getId();
        } else {
            documentId = null;
        }

        super(documentId, (Object)null);
        this.snapshot = document;
    }

    @Override
    public Query apply(Query ref) {
        k_2.f(ref, "ref");
        DocumentSnapshot doc = this.snapshot;
        if (doc != null) {
            ref = ref.startAfter(doc);
            k_2.e(ref, "startAfter(...)");
        }

        return ref;
    }

    /**
     * Equality and hash depend only on the snapshot.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StartAfterQuery)) {
            return false;
        }
        StartAfterQuery that = (StartAfterQuery)other;
        return k_2.a(this.snapshot, that.snapshot);
    }

    @Override
    public int hashCode() {
        DocumentSnapshot doc = this.snapshot;
        return doc != null ? doc.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "StartAfter(doc=" + this.snapshot + ")";
    }
}
