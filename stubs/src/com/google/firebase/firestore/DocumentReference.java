// Stand-in for Cloud Firestore's DocumentReference: a small local implementation, not the real SDK.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Map;

/** One document path in the local store; each write is a one-operation batch. */
public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    String getPath() {
        return path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public Task<DocumentSnapshot> get(Source source) {
        FirebaseFirestoreException offline = firestore.checkSource(source);
        if (offline != null) {
            return Tasks.forException(offline);
        }
        return Tasks.forResult(firestore.readDocument(path));
    }

    public Task<Void> set(Object data) {
        return firestore.commit(new WriteBatch(firestore).set(this, data));
    }

    /** Fails with NOT_FOUND when the document does not exist. Keys may be dotted field paths. */
    public Task<Void> update(Map<String, Object> data) {
        return firestore.commit(new WriteBatch(firestore).update(this, data));
    }

    public Task<Void> delete() {
        return firestore.commit(new WriteBatch(firestore).delete(this));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentReference && ((DocumentReference) o).firestore == firestore
                && ((DocumentReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
