// Stand-in for Realtime Database's DatabaseReference: a small local implementation, not the real
// SDK.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import java.util.ArrayList;
import java.util.List;

/** A location in the database tree, such as /user_status/abc. */
public class DatabaseReference {
    final FirebaseDatabase database;
    /** Normalised path: "" for the root, otherwise segments joined by "/". */
    final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** The location at path below this one; path may hold several "/"-separated segments. */
    public DatabaseReference child(String path) {
        if (path == null) {
            throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
        }
        List<String> all = new ArrayList<>(segments(this.path));
        all.addAll(segments(path));
        return new DatabaseReference(database, String.join("/", all));
    }

    /**
     * Replaces the data here (null deletes it). Maps, lists, strings, numbers, booleans and plain
     * objects (by their fields) are accepted; ServerValue.TIMESTAMP becomes the current time.
     */
    public Task<Void> setValue(Object value) {
        return database.write(path, value);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(path, listener);
    }

    public OnDisconnect onDisconnect() {
        return new OnDisconnect(this);
    }

    String key() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    @Override
    public String toString() {
        return database.url + "/" + path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DatabaseReference && ((DatabaseReference) other).database == database
                && ((DatabaseReference) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    /** Splits a path, dropping empty segments; keys may not hold . # $ [ ]. */
    static List<String> segments(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            if (s.isEmpty()) {
                continue;
            }
            if (s.matches(".*[.#$\\[\\]].*")) {
                throw new IllegalArgumentException(
                        "Invalid Firebase Database path: " + path + ". Paths must not contain '.', '#', '$', '[', or ']'");
            }
            out.add(s);
        }
        return out;
    }
}
