// Stand-in for Cloud Firestore's DocumentChange: a small local implementation, not the real SDK.
package com.google.firebase.firestore;

/** One document that entered (ADDED), changed in (MODIFIED) or left (REMOVED) a query's results. */
public class DocumentChange {
    public enum Type {
        ADDED,
        MODIFIED,
        REMOVED
    }

    private final DocumentSnapshot document;
    private final Type type;

    DocumentChange(DocumentSnapshot document, Type type) {
        this.document = document;
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    /** The new document, or for REMOVED the last one the query saw. */
    public DocumentSnapshot getDocument() {
        return document;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentChange && ((DocumentChange) o).type == type
                && ((DocumentChange) o).document.equals(document);
    }

    @Override
    public int hashCode() {
        return 31 * type.hashCode() + document.hashCode();
    }
}
