// Stand-in for Cloud Firestore's FieldValue: a small local implementation, not the real SDK.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Sentinel values for writes. The local store resolves them when the write is committed:
 * serverTimestamp becomes the commit time, increment adds to the stored number (or starts from
 * the operand when there is none), arrayUnion/arrayRemove edit the stored list, delete removes
 * the field.
 */
public final class FieldValue {
    static final int DELETE = 0;
    static final int SERVER_TIMESTAMP = 1;
    static final int INCREMENT = 2;
    static final int ARRAY_UNION = 3;
    static final int ARRAY_REMOVE = 4;

    final int kind;
    final Object operand;

    private FieldValue(int kind, Object operand) {
        this.kind = kind;
        this.operand = operand;
    }

    public static FieldValue delete() {
        return new FieldValue(DELETE, null);
    }

    public static FieldValue serverTimestamp() {
        return new FieldValue(SERVER_TIMESTAMP, null);
    }

    public static FieldValue increment(long l) {
        return new FieldValue(INCREMENT, l);
    }

    public static FieldValue arrayUnion(Object... elements) {
        return new FieldValue(ARRAY_UNION, FirebaseFirestore.normalize(Arrays.asList(elements), false));
    }

    public static FieldValue arrayRemove(Object... elements) {
        return new FieldValue(ARRAY_REMOVE, FirebaseFirestore.normalize(Arrays.asList(elements), false));
    }

    /** Applies this sentinel to the currently stored value (null when absent). */
    Object applyTo(Object current, com.google.firebase.Timestamp commitTime) {
        switch (kind) {
            case SERVER_TIMESTAMP:
                return commitTime;
            case INCREMENT: {
                long by = (Long) operand;
                if (current instanceof Long) {
                    long a = (Long) current;
                    long sum = a + by;
                    // Saturate on overflow, as the server does.
                    if (((a ^ sum) & (by ^ sum)) < 0) {
                        return a > 0 ? Long.MAX_VALUE : Long.MIN_VALUE;
                    }
                    return sum;
                }
                if (current instanceof Double) {
                    return (Double) current + by;
                }
                return by;
            }
            case ARRAY_UNION: {
                List<Object> out = current instanceof List ? new ArrayList<>((List<?>) current) : new ArrayList<>();
                for (Object e : (List<?>) operand) {
                    if (!Query.containsValue(out, e)) {
                        out.add(FirebaseFirestore.deepCopy(e));
                    }
                }
                return out;
            }
            case ARRAY_REMOVE: {
                List<Object> out = new ArrayList<>();
                if (current instanceof List) {
                    for (Object e : (List<?>) current) {
                        if (!Query.containsValue((List<?>) operand, e)) {
                            out.add(e);
                        }
                    }
                }
                return out;
            }
            default:
                throw new IllegalStateException("FieldValue.delete() is not a value");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FieldValue)) return false;
        FieldValue f = (FieldValue) o;
        return kind == f.kind && (operand == null ? f.operand == null : operand.equals(f.operand));
    }

    @Override
    public int hashCode() {
        return 31 * kind + (operand == null ? 0 : operand.hashCode());
    }
}
