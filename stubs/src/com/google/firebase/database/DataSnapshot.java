// Stand-in for Realtime Database's DataSnapshot: a small local implementation, not the real SDK.
package com.google.firebase.database;

import com.google.firebase.internal.LocalFiles;
import com.google.gson.Gson;
import java.util.Map;

/** The data at one location at one moment: null, Boolean, Long, Double, String, Map or List. */
public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    /** The last path segment, or null at the root. */
    public String getKey() {
        return ref.key();
    }

    public boolean exists() {
        return value != null;
    }

    /** A copy of the data, or null when there is none. */
    public Object getValue() {
        return LocalFiles.fromJson(LocalFiles.toJson(value));
    }

    /** The data converted to the given class (fields matched by name), or null when there is none. */
    public <T> T getValue(Class<T> valueType) {
        return value == null ? null : new Gson().fromJson(LocalFiles.toJson(value), valueType);
    }

    /** The snapshot of a location below this one (path may hold several segments). */
    public DataSnapshot child(String path) {
        DatabaseReference childRef = ref.child(path);
        Object v = value;
        for (String segment : DatabaseReference.segments(path)) {
            v = v instanceof Map ? ((Map<?, ?>) v).get(segment) : null;
        }
        return new DataSnapshot(childRef, v);
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + value + " }";
    }
}
