/*
 * Pages a Firestore query so results begin just after a given document snapshot. The snapshot's id
 * is kept as the shared field name, but apply, equality and hashing all work from the snapshot
 * itself.
 */
package app.query;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;

import kotlin.jvm.internal.Intrinsics;

public final class StartAfterQuery extends QueryFilter {
    public final DocumentSnapshot snapshot;

    public StartAfterQuery(DocumentSnapshot document) {
        // A null document gives a null id, and apply then does nothing.
        super(document != null ? document.getId() : null, (Object)null);
        this.snapshot = document;
    }

    /**
     * Checks the snapshot rather than the field name, so a null snapshot leaves ref unchanged.
     */
    @Override
    public Query apply(Query ref) {
        Intrinsics.checkNotNullParameter(ref, "ref");
        DocumentSnapshot doc = this.snapshot;
        if (doc != null) {
            ref = ref.startAfter(doc);
            Intrinsics.checkNotNullExpressionValue(ref, "startAfter(...)");
        }

        return ref;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StartAfterQuery)) {
            return false;
        }
        StartAfterQuery that = (StartAfterQuery)other;
        return Intrinsics.areEqual(this.snapshot, that.snapshot);
    }

    /**
     * Equal snapshots give equal filters; a null snapshot hashes to 0.
     */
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
