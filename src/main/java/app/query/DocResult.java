/*
 * Holds a single document snapshot together with a list of snapshots, either of which may be null,
 * and compares holders by value.
 */
package app.query;

import com.google.firebase.firestore.DocumentSnapshot;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DocResult {
    public final DocumentSnapshot document;
    public final List<DocumentSnapshot> documents;

    /**
     * Keeps the caller's list reference as given, so later changes to that list show through this
     * holder and change its hash.
     */
    public DocResult(DocumentSnapshot document, List<DocumentSnapshot> documents) {
        this.document = document;
        this.documents = documents;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DocResult)) {
            return false;
        }
        DocResult that = (DocResult)other;
        if (!Intrinsics.areEqual(this.document, that.document)) {
            return false;
        }
        return Intrinsics.areEqual(this.documents, that.documents);
    }

    /**
     * Gives 31 times the snapshot hash plus the list hash, with null counting as 0; a holder with
     * a null document and an empty list hashes to 1.
     */
    @Override
    public int hashCode() {
        DocumentSnapshot doc = this.document;
        int result = (doc != null ? doc.hashCode() : 0) * 31;
        List docs = this.documents;
        return result + (docs != null ? docs.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DocRes(document=" + this.document + ", documents=" + this.documents + ")";
    }
}
