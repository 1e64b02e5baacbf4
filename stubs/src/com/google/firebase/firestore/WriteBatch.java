// Stand-in for Cloud Firestore's WriteBatch: a small local implementation, not the real SDK.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Collects writes that the local store then applies in order, all or none. */
public class WriteBatch {
    /** Body of FirebaseFirestore.runBatch. */
    public interface Function {
        void apply(WriteBatch batch);
    }

    static final class Op {
        static final int SET = 0;
        static final int MERGE = 1;
        static final int UPDATE = 2;
        static final int DELETE = 3;

        final int kind;
        final DocumentReference ref;
        final Map<String, Object> data;

        Op(int kind, DocumentReference ref, Map<String, Object> data) {
            this.kind = kind;
            this.ref = ref;
            this.data = data;
        }
    }

    private final FirebaseFirestore firestore;
    final List<Op> ops = new ArrayList<>();

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public WriteBatch set(DocumentReference documentRef, Object data) {
        Map<String, Object> fields = toFields(data);
        if (containsDelete(fields)) {
            throw new IllegalArgumentException("Invalid data. FieldValue.delete() can only be used with update() "
                    + "and set() with SetOptions.merge()");
        }
        ops.add(new Op(Op.SET, documentRef, fields));
        return this;
    }

    /**
     * The options argument is ignored in this stub, so every call merges and null is accepted,
     * unlike Cloud Firestore, which rejects null options and, given SetOptions.mergeFields, merges
     * only the listed fields.
     */
    public WriteBatch set(DocumentReference documentRef, Object data, SetOptions options) {
        ops.add(new Op(Op.MERGE, documentRef, toFields(data)));
        return this;
    }

    public WriteBatch update(DocumentReference documentRef, Map<String, Object> data) {
        for (String key : data.keySet()) FirebaseFirestore.splitFieldPath(key);
        ops.add(new Op(Op.UPDATE, documentRef, toFields(data)));
        return this;
    }

    public WriteBatch delete(DocumentReference documentRef) {
        ops.add(new Op(Op.DELETE, documentRef, null));
        return this;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> toFields(Object data) {
        Object normalized = FirebaseFirestore.normalize(data, true);
        if (!(normalized instanceof Map)) {
            throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object");
        }
        return (Map<String, Object>) normalized;
    }

    private static boolean containsDelete(Map<?, ?> fields) {
        for (Object v : fields.values()) {
            if (v instanceof FieldValue && ((FieldValue) v).kind == FieldValue.DELETE) return true;
            if (v instanceof Map && containsDelete((Map<?, ?>) v)) return true;
        }
        return false;
    }
}
