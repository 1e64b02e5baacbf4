// Stand-in for Realtime Database's FirebaseDatabase: a small local implementation, not the real
// SDK. Each database URL has its own tree, kept in database/<host>.json under the folder of the
// system property firebase.dir (default target/firebase).
package com.google.firebase.database;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.internal.LocalFiles;
import com.google.gson.JsonObject;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FirebaseDatabase {
    private static final Map<String, FirebaseDatabase> INSTANCES = new HashMap<>();

    final String url;
    private final File file;
    private Object root;
    private final List<Object[]> listeners = new ArrayList<>(); // {path, listener}
    private final List<Object[]> disconnectWrites = new ArrayList<>(); // {path, value}
    private boolean shutdownHookAdded;

    private FirebaseDatabase(String url, File file) {
        this.url = url;
        this.file = file;
        JsonObject stored = LocalFiles.readObject(file);
        this.root = stored.has("root") ? LocalFiles.fromJson(stored.get("root")) : null;
    }

    public static FirebaseDatabase getInstance(String url) {
        return getInstance(FirebaseApp.getInstance(), url);
    }

    public static synchronized FirebaseDatabase getInstance(FirebaseApp app, String url) {
        Uri uri = url == null ? null : Uri.parse(url);
        if (uri == null || !"https".equals(uri.getScheme()) || uri.getHost() == null || uri.getHost().isEmpty()) {
            throw new IllegalArgumentException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within "
                    + "FirebaseApp or from your getInstance() call. Invalid URL: " + url);
        }
        String host = uri.getHost().toLowerCase();
        String key = app.getName() + "|" + host;
        FirebaseDatabase db = INSTANCES.get(key);
        if (db == null) {
            File file = new File(new File(LocalFiles.dir(), "database"), host.replaceAll("[^a-z0-9.-]", "_") + ".json");
            db = new FirebaseDatabase("https://" + host, file);
            INSTANCES.put(key, db);
        }
        return db;
    }

    /** The root of the tree. */
    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** Disconnects this client: the writes registered through onDisconnect() are carried out now. */
    public void goOffline() {
        List<Object[]> pending;
        synchronized (this) {
            pending = new ArrayList<>(disconnectWrites);
            disconnectWrites.clear();
        }
        for (Object[] w : pending) {
            write((String) w[0], w[1]);
        }
    }

    // --- package internals used by references -------------------------------------------------

    synchronized void addDisconnectWrite(String path, Object value) {
        disconnectWrites.add(new Object[] {path, LocalFiles.fromJson(LocalFiles.toJson(value))});
        if (!shutdownHookAdded) {
            shutdownHookAdded = true;
            Runtime.getRuntime().addShutdownHook(new Thread(this::runDisconnectWritesAtExit, "firebase-database-ondisconnect"));
        }
    }

    private synchronized void runDisconnectWritesAtExit() {
        for (Object[] w : disconnectWrites) {
            root = setAt(root, DatabaseReference.segments((String) w[0]), 0, resolve(w[1], System.currentTimeMillis()));
        }
        if (!disconnectWrites.isEmpty()) {
            disconnectWrites.clear();
            save();
        }
    }

    synchronized Task<Void> write(String path, Object value) {
        // ServerValue.TIMESTAMP takes this machine's clock at write time, whereas the SDK has the
        // server fill in its own time and shows only a local estimate until then.
        Object newValue = resolve(LocalFiles.fromJson(LocalFiles.toJson(value)), System.currentTimeMillis());
        Object oldRoot = root;
        root = setAt(root, DatabaseReference.segments(path), 0, newValue);
        save();
        for (Object[] l : new ArrayList<>(listeners)) {
            List<String> at = DatabaseReference.segments((String) l[0]);
            Object before = valueAt(oldRoot, at);
            Object after = valueAt(root, at);
            if (!Objects.equals(before, after)) {
                deliver((String) l[0], (ValueEventListener) l[1], after);
            }
        }
        // The returned task is already complete, while the SDK's task completes only once the
        // server has acknowledged the write.
        return Tasks.forResult(null);
    }

    synchronized void addListener(String path, ValueEventListener listener) {
        listeners.add(new Object[] {path, listener});
        deliver(path, listener, valueAt(root, DatabaseReference.segments(path)));
    }

    synchronized void removeListener(String path, ValueEventListener listener) {
        listeners.removeIf(l -> l[0].equals(path) && l[1] == listener);
    }

    private void deliver(String path, ValueEventListener listener, Object value) {
        DataSnapshot snapshot = new DataSnapshot(new DatabaseReference(this, path), value);
        LocalFiles.postToMain(() -> {
            boolean registered;
            synchronized (this) {
                registered = listeners.stream().anyMatch(l -> l[0].equals(path) && l[1] == listener);
            }
            if (registered) {
                listener.onDataChange(snapshot);
            }
        });
    }

    private void save() {
        JsonObject json = new JsonObject();
        json.add("root", LocalFiles.toJson(root));
        LocalFiles.writeJson(file, json);
    }

    private static Object valueAt(Object node, List<String> segments) {
        for (String s : segments) {
            // Lists count as leaves here, so a path into a list element such as items/0 gives
            // null, unlike the SDK, which stores arrays as maps keyed by index.
            node = node instanceof Map ? ((Map<?, ?>) node).get(s) : null;
        }
        return node;
    }

    /** Copy-on-write update, so values held by earlier snapshots never change. Empty nodes vanish. */
    private static Object setAt(Object node, List<String> segments, int index, Object value) {
        if (index == segments.size()) {
            return value;
        }
        Map<String, Object> copy = new LinkedHashMap<>();
        // Writing below a list discards the whole list, whereas the SDK keeps the list's other
        // indexed elements.
        if (node instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
                copy.put(String.valueOf(e.getKey()), e.getValue());
            }
        }
        String key = segments.get(index);
        Object child = setAt(copy.get(key), segments, index + 1, value);
        if (child == null) {
            copy.remove(key);
        } else {
            copy.put(key, child);
        }
        return copy.isEmpty() ? null : copy;
    }

    /** Replaces ServerValue.TIMESTAMP placeholders by now and drops null and empty children. */
    private static Object resolve(Object value, long now) {
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            if (map.size() == 1 && "timestamp".equals(map.get(".sv"))) {
                return now;
            }
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : map.entrySet()) {
                Object v = resolve(e.getValue(), now);
                if (v != null) {
                    out.put(String.valueOf(e.getKey()), v);
                }
            }
            return out.isEmpty() ? null : out;
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object v : (List<?>) value) {
                out.add(resolve(v, now));
            }
            return out.isEmpty() ? null : out;
        }
        return value;
    }
}
