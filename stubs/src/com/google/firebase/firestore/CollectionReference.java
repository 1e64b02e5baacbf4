// Stand-in for Cloud Firestore's CollectionReference: a small local implementation, not the real SDK.
package com.google.firebase.firestore;

/** A collection of the local store; as a Query it returns all of the collection's documents. */
public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path, false);
    }

    /** A reference to a new document with a random 20-character id. */
    public DocumentReference document() {
        return new DocumentReference(firestore, path + "/" + FirebaseFirestore.autoId());
    }
}
