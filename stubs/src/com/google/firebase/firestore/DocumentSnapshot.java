// Stand-in for Cloud Firestore's DocumentSnapshot: a small local implementation, not the real SDK.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;
import java.util.Date;
import java.util.Map;

/**
 * A copy of one document (or of its absence) taken from the local store. Field names may be
 * dotted paths into nested maps. Numbers are stored as Long or Double, dates as Timestamp.
 */
public class DocumentSnapshot {
    private static final SnapshotMetadata METADATA = new SnapshotMetadata(false);

    private final FirebaseFirestore firestore;
    private final String path;
    private final Map<String, Object> data;

    DocumentSnapshot(FirebaseFirestore firestore, String path, Map<String, Object> data) {
        this.firestore = firestore;
        this.path = path;
        this.data = data;
    }

    String path() {
        return path;
    }

    /** The stored fields, or null when the document does not exist. */
    Map<String, Object> data() {
        return data;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** Whether the document exists (has fields stored). */
    public boolean exists() {
        return data != null;
    }

    /**
     * Every snapshot returns the same fixed metadata in this stub, unlike the SDK, whose metadata
     * reports whether the snapshot has pending local writes and whether it came from the cache.
     */
    public SnapshotMetadata getMetadata() {
        return METADATA;
    }

    /** A copy of all fields, or null when the document does not exist. */
    public Map<String, Object> getData() {
        return data == null ? null : FirebaseFirestore.deepCopyMap(data);
    }

    public Object get(String field) {
        if (data == null) return null;
        return FirebaseFirestore.deepCopy(FirebaseFirestore.getAt(data, FirebaseFirestore.splitFieldPath(field)));
    }

    /** The field converted to valueType, failing like the SDK when the stored type does not fit. */
    @SuppressWarnings("unchecked")
    public <T> T get(String field, Class<T> valueType) {
        Object v = get(field);
        if (v == null) return null;
        Class<?> t = valueType;
        if (t == Object.class || (!t.isPrimitive() && t.isInstance(v))) return (T) v;
        if (t == String.class) throw convertError(v, "String");
        if (t == int.class || t == Integer.class) {
            if (v instanceof Long || v instanceof Double) {
                double d = ((Number) v).doubleValue();
                if (d >= Integer.MIN_VALUE && d <= Integer.MAX_VALUE) return (T) Integer.valueOf(((Number) v).intValue());
                throw new RuntimeException("Numeric value out of 32-bit integer range: " + v
                        + ". Did you mean to use a long or double instead of an int?");
            }
            throw convertError(v, "int");
        }
        if (t == long.class || t == Long.class) {
            if (v instanceof Long) return (T) v;
            if (v instanceof Double) {
                double d = (Double) v;
                if (d >= Long.MIN_VALUE && d <= Long.MAX_VALUE) return (T) Long.valueOf((long) d);
                throw new RuntimeException("Numeric value out of 64-bit long range: " + v
                        + ". Did you mean to use a double instead of a long?");
            }
            throw convertError(v, "long");
        }
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
            if (!(v instanceof Number)) throw convertError(v, t.getSimpleName());
            if (v instanceof Long && (double) (long) (Long) v != ((Long) v).doubleValue()) {
                throw new RuntimeException("Loss of precision while converting number to double: " + v
                        + ". Did you mean to use a 64-bit long instead?");
            }
            double d = ((Number) v).doubleValue();
            return (T) (t == float.class || t == Float.class ? (Object) (float) d : (Object) d);
        }
        if (t == boolean.class || t == Boolean.class) {
            if (v instanceof Boolean) return (T) v;
            throw convertError(v, "boolean");
        }
        if (t == Date.class && v instanceof Timestamp) return (T) ((Timestamp) v).toDate();
        throw convertError(v, t.getName());
    }

    private static RuntimeException convertError(Object v, String target) {
        return new RuntimeException("Could not deserialize object. Failed to convert value of type "
                + v.getClass().getName() + " to " + target);
    }

    private <T> T typed(String field, Class<T> type) {
        Object v = get(field);
        if (v != null && !type.isInstance(v)) {
            throw new RuntimeException("Field '" + field + "' is not a " + type.getName());
        }
        return type.cast(v);
    }

    public String getString(String field) {
        return typed(field, String.class);
    }

    public Long getLong(String field) {
        Number n = typed(field, Number.class);
        return n == null ? null : n.longValue();
    }

    public Double getDouble(String field) {
        Number n = typed(field, Number.class);
        return n == null ? null : n.doubleValue();
    }

    public Boolean getBoolean(String field) {
        return typed(field, Boolean.class);
    }

    public Timestamp getTimestamp(String field) {
        return typed(field, Timestamp.class);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DocumentSnapshot)) return false;
        DocumentSnapshot d = (DocumentSnapshot) o;
        return d.firestore == firestore && d.path.equals(path)
                && (data == null ? d.data == null : data.equals(d.data));
    }

    @Override
    public int hashCode() {
        return 31 * path.hashCode() + (data == null ? 0 : data.hashCode());
    }

    @Override
    public String toString() {
        return "DocumentSnapshot{key=" + path + ", data=" + data + ", metadata=" + METADATA + "}";
    }
}
