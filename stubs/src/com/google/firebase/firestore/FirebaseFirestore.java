// Stand-in for Cloud Firestore's FirebaseFirestore: a small local implementation, not the real SDK.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.Timestamp;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * A local document store with the Firestore API shape. Documents live in memory, keyed by their
 * full path, and every commit rewrites the JSON file of each collection it touched. The store
 * folder is the system property {@code firestore.dir} (default {@code target/firestore}); one
 * file per collection path, named by the URL-encoded path, holding {docId: fields}. When the
 * folder has no such file yet, the store starts from {@code stubs/seed.json}
 * ({collectionPath: {docId: fields}}) and writes it out. In JSON, a timestamp is written as
 * {"__timestamp__": "2024-01-31T10:00:00.123Z"}; a number with '.', 'e' or 'E' is a double,
 * any other a long. Writes are applied at once (nothing is ever pending), then every snapshot
 * listener whose results changed is told on the Android main thread.
 */
public class FirebaseFirestore {
    private static final String TIMESTAMP_KEY = "__timestamp__";
    private static final String SEED_FILE = "stubs/seed.json";
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, FirebaseFirestore> INSTANCES = new HashMap<>();

    private final File dir;
    /** Full document path -> fields (normalized values, no sentinels). */
    private final TreeMap<String, Map<String, Object>> docs = new TreeMap<>();
    private final List<Query.Watch> watches = new ArrayList<>();
    private boolean networkDisabled;
    private Handler mainHandler;

    private FirebaseFirestore(File dir) {
        this.dir = dir;
        load();
    }

    public static FirebaseFirestore getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static synchronized FirebaseFirestore getInstance(FirebaseApp app) {
        // One store per folder: a new firestore.dir starts from that folder's documents.
        File root = new File(System.getProperty("firestore.dir", "target/firestore"));
        String key = root.getAbsolutePath() + "|" + app.getName();
        FirebaseFirestore instance = INSTANCES.get(key);
        if (instance == null) {
            boolean isDefault = app == FirebaseApp.getInstance();
            instance = new FirebaseFirestore(isDefault ? root : new File(root, app.getName()));
            INSTANCES.put(key, instance);
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        String path = checkPath(collectionPath, true);
        return new CollectionReference(this, path);
    }

    public Query collectionGroup(String collectionId) {
        if (collectionId == null || collectionId.isEmpty() || collectionId.contains("/")) {
            throw new IllegalArgumentException("Invalid collectionId '" + collectionId
                    + "'. Collection IDs must not contain '/'.");
        }
        return new Query(this, collectionId, true);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(this, checkPath(documentPath, false));
    }

    public Task<Void> runBatch(WriteBatch.Function batchFunction) {
        WriteBatch batch = new WriteBatch(this);
        batchFunction.apply(batch);
        return commit(batch);
    }

    /** Afterwards reads with Source.SERVER fail as UNAVAILABLE; the local store keeps working. */
    public Task<Void> disableNetwork() {
        // Only this flag changes here. Writes still commit at once with already completed tasks,
        // and listeners keep getting updates. In the SDK, a write task made while the network is
        // disabled does not complete until the server has received the write.
        synchronized (this) {
            networkDisabled = true;
        }
        return Tasks.forResult(null);
    }

    // ---- package-private engine used by the other classes ----

    /** Fails a read that insists on the server while the network is disabled, else null. */
    synchronized FirebaseFirestoreException checkSource(Source source) {
        if (source == Source.SERVER && networkDisabled) {
            return new FirebaseFirestoreException(
                    "Failed to get documents from server. The client is offline.",
                    FirebaseFirestoreException.Code.UNAVAILABLE);
        }
        return null;
    }

    synchronized DocumentSnapshot readDocument(String path) {
        Map<String, Object> data = docs.get(path);
        return new DocumentSnapshot(this, path, data == null ? null : deepCopyMap(data));
    }

    synchronized List<DocumentSnapshot> runQuery(Query query) {
        List<DocumentSnapshot> all = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : docs.entrySet()) {
            if (query.inScope(e.getKey())) {
                all.add(new DocumentSnapshot(this, e.getKey(), deepCopyMap(e.getValue())));
            }
        }
        return query.apply(all);
    }

    synchronized ListenerRegistration addWatch(Query.Watch watch) {
        watches.add(watch);
        watch.refresh(runQuery(watch.query));
        return watch;
    }

    synchronized void removeWatch(Query.Watch watch) {
        watches.remove(watch);
    }

    /** Posts a listener callback to the Android main thread. */
    synchronized void post(Runnable r) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(r);
    }

    /** Applies every write of the batch, in order, all or nothing. */
    Task<Void> commit(WriteBatch batch) {
        synchronized (this) {
            // A server timestamp becomes this client-clock time at commit, so reads see it at
            // once. In the SDK, it resolves on the server, and a pending one reads as null locally
            // by default.
            Timestamp now = Timestamp.now();
            Map<String, Map<String, Object>> staged = new LinkedHashMap<>();
            for (WriteBatch.Op op : batch.ops) {
                String path = op.ref.getPath();
                Map<String, Object> current = staged.containsKey(path) ? staged.get(path) : docs.get(path);
                Map<String, Object> next;
                switch (op.kind) {
                    case WriteBatch.Op.DELETE:
                        next = null;
                        break;
                    case WriteBatch.Op.UPDATE:
                        if (current == null) {
                            return Tasks.forException(new FirebaseFirestoreException(
                                    "No document to update: " + path, FirebaseFirestoreException.Code.NOT_FOUND));
                        }
                        next = deepCopyMap(current);
                        for (Map.Entry<String, Object> e : op.data.entrySet()) {
                            applyField(next, splitFieldPath(e.getKey()), e.getValue(), false, now);
                        }
                        break;
                    default: {
                        boolean merge = op.kind == WriteBatch.Op.MERGE;
                        next = merge && current != null ? deepCopyMap(current) : new LinkedHashMap<>();
                        for (Map.Entry<String, Object> e : op.data.entrySet()) {
                            List<String> fieldPath = new ArrayList<>();
                            fieldPath.add(e.getKey());
                            applyField(next, fieldPath, e.getValue(), merge, now);
                        }
                    }
                }
                staged.put(path, next);
            }
            Set<String> touchedCollections = new TreeSet<>();
            for (Map.Entry<String, Map<String, Object>> e : staged.entrySet()) {
                if (e.getValue() == null) {
                    docs.remove(e.getKey());
                } else {
                    docs.put(e.getKey(), e.getValue());
                }
                touchedCollections.add(parentPath(e.getKey()));
            }
            save(touchedCollections);
            for (Query.Watch w : new ArrayList<>(watches)) {
                w.refresh(runQuery(w.query));
            }
        }
        // The task is already complete when returned, unlike the SDK, whose write task completes
        // once the server acknowledges the write.
        return Tasks.forResult(null);
    }

    /** Writes value at fieldPath inside doc, resolving sentinels; merge descends into maps. */
    private static void applyField(Map<String, Object> doc, List<String> fieldPath, Object value,
                                   boolean merge, Timestamp now) {
        if (value instanceof FieldValue) {
            FieldValue fv = (FieldValue) value;
            if (fv.kind == FieldValue.DELETE) {
                removeAt(doc, fieldPath);
            } else {
                setAt(doc, fieldPath, fv.applyTo(getAt(doc, fieldPath), now));
            }
        } else if (value instanceof Map) {
            Object existing = getAt(doc, fieldPath);
            if (!merge || !(existing instanceof Map)) {
                setAt(doc, fieldPath, new LinkedHashMap<String, Object>());
            }
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                List<String> child = new ArrayList<>(fieldPath);
                child.add((String) e.getKey());
                applyField(doc, child, e.getValue(), merge, now);
            }
        } else {
            setAt(doc, fieldPath, deepCopy(value));
        }
    }

    @SuppressWarnings("unchecked")
    static Object getAt(Map<String, Object> doc, List<String> fieldPath) {
        Object cur = doc;
        for (String segment : fieldPath) {
            if (!(cur instanceof Map)) return null;
            cur = ((Map<String, Object>) cur).get(segment);
        }
        return cur;
    }

    @SuppressWarnings("unchecked")
    static boolean hasAt(Map<String, Object> doc, List<String> fieldPath) {
        Map<String, Object> cur = doc;
        for (int i = 0; i < fieldPath.size(); i++) {
            if (!cur.containsKey(fieldPath.get(i))) return false;
            if (i == fieldPath.size() - 1) return true;
            Object next = cur.get(fieldPath.get(i));
            if (!(next instanceof Map)) return false;
            cur = (Map<String, Object>) next;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private static void setAt(Map<String, Object> doc, List<String> fieldPath, Object value) {
        Map<String, Object> cur = doc;
        for (int i = 0; i < fieldPath.size() - 1; i++) {
            Object next = cur.get(fieldPath.get(i));
            if (!(next instanceof Map)) {
                next = new LinkedHashMap<String, Object>();
                cur.put(fieldPath.get(i), next);
            }
            cur = (Map<String, Object>) next;
        }
        cur.put(fieldPath.get(fieldPath.size() - 1), value);
    }

    @SuppressWarnings("unchecked")
    private static void removeAt(Map<String, Object> doc, List<String> fieldPath) {
        Object parent = getAt(doc, fieldPath.subList(0, fieldPath.size() - 1));
        if (parent instanceof Map) {
            ((Map<String, Object>) parent).remove(fieldPath.get(fieldPath.size() - 1));
        }
    }

    static List<String> splitFieldPath(String field) {
        if (field == null || field.isEmpty() || field.startsWith(".") || field.endsWith(".") || field.contains("..")) {
            throw new IllegalArgumentException("Invalid field path (" + field
                    + "). Paths must not be empty, begin with '.', end with '.', or contain '..'");
        }
        List<String> out = new ArrayList<>();
        for (String s : field.split("\\.")) out.add(s);
        return out;
    }

    /** Checks a slash-separated path and returns it without leading/trailing slashes. */
    private static String checkPath(String path, boolean collection) {
        if (path == null || path.contains("//")) {
            throw new IllegalArgumentException("Invalid path (" + path + "). Paths must not contain // in them.");
        }
        List<String> segments = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) segments.add(s);
        }
        boolean odd = segments.size() % 2 == 1;
        if (segments.isEmpty() || odd != collection) {
            throw new IllegalArgumentException("Invalid " + (collection ? "collection" : "document")
                    + " reference. " + (collection ? "Collection" : "Document") + " references must have an "
                    + (collection ? "odd" : "even") + " number of segments, but " + path + " has "
                    + segments.size());
        }
        return String.join("/", segments);
    }

    static String parentPath(String docPath) {
        return docPath.substring(0, docPath.lastIndexOf('/'));
    }

    static String autoId() {
        StringBuilder sb = new StringBuilder(20);
        for (int i = 0; i < 20; i++) sb.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        return sb.toString();
    }

    // ---- values ----

    /**
     * Converts caller data to stored types: Long, Double, String, Boolean, Timestamp, List,
     * Map and null (Date -> Timestamp, other integers -> Long, Float -> Double, enums -> name,
     * other objects -> map of their public fields and getters). FieldValue sentinels are kept
     * when allowed (not inside lists).
     */
    static Object normalize(Object v, boolean allowSentinel) {
        if (v == null || v instanceof String || v instanceof Boolean || v instanceof Long
                || v instanceof Double || v instanceof Timestamp) {
            return v;
        }
        // Short and Byte are widened to Long here, and any other Number (such as BigDecimal)
        // becomes a Double on the next line. The SDK's class mapper accepts only Integer, Long,
        // Float and Double and throws for other Number types.
        if (v instanceof Integer || v instanceof Short || v instanceof Byte) return ((Number) v).longValue();
        if (v instanceof Float) return ((Float) v).doubleValue();
        if (v instanceof Number) return ((Number) v).doubleValue();
        if (v instanceof Date) return new Timestamp((Date) v);
        if (v instanceof FieldValue) {
            if (!allowSentinel) {
                throw new IllegalArgumentException("Invalid data. FieldValue sentinels are not supported inside arrays");
            }
            return v;
        }
        if (v instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                if (!(e.getKey() instanceof String)) {
                    throw new IllegalArgumentException("Invalid data. Map keys must be strings: " + e.getKey());
                }
                out.put((String) e.getKey(), normalize(e.getValue(), allowSentinel));
            }
            return out;
        }
        if (v instanceof Collection) {
            List<Object> out = new ArrayList<>();
            for (Object o : (Collection<?>) v) out.add(normalize(o, false));
            return out;
        }
        if (v.getClass().isArray()) {
            throw new IllegalArgumentException("Invalid data. Arrays are not supported, use Lists instead");
        }
        if (v instanceof Enum) return ((Enum<?>) v).name();
        return normalize(beanToMap(v), allowSentinel);
    }

    private static Map<String, Object> beanToMap(Object bean) {
        Map<String, Object> out = new LinkedHashMap<>();
        try {
            for (Method m : bean.getClass().getMethods()) {
                if (Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 0
                        || m.getDeclaringClass() == Object.class) continue;
                String n = m.getName();
                String prop = null;
                if (n.startsWith("get") && n.length() > 3) prop = n.substring(3);
                else if (n.startsWith("is") && n.length() > 2 && m.getReturnType() == boolean.class) prop = n.substring(2);
                if (prop == null) continue;
                out.put(Character.toLowerCase(prop.charAt(0)) + prop.substring(1), m.invoke(bean));
            }
            for (Field f : bean.getClass().getFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !out.containsKey(f.getName())) {
                    out.put(f.getName(), f.get(bean));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not serialize " + bean.getClass().getName(), e);
        }
        return out;
    }

    static Object deepCopy(Object v) {
        if (v instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) out.put((String) e.getKey(), deepCopy(e.getValue()));
            return out;
        }
        if (v instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) v) out.add(deepCopy(o));
            return out;
        }
        return v;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> deepCopyMap(Map<String, Object> m) {
        return (Map<String, Object>) deepCopy(m);
    }

    // ---- persistence ----

    private void load() {
        Map<String, Map<String, Object>> collections = new TreeMap<>();
        File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (files != null && files.length > 0) {
            for (File f : files) {
                String name = f.getName();
                collections.put(decode(name.substring(0, name.length() - 5)), readObject(f));
            }
            putAll(collections);
        } else {
            File seed = new File(SEED_FILE);
            if (seed.isFile()) {
                for (Map.Entry<String, Object> e : readObject(seed).entrySet()) {
                    collections.put(checkPath(e.getKey(), true), castMap(e.getValue(), seed));
                }
            }
            putAll(collections);
            save(collections.keySet());
        }
    }

    private void putAll(Map<String, Map<String, Object>> collections) {
        for (Map.Entry<String, Map<String, Object>> c : collections.entrySet()) {
            for (Map.Entry<String, Object> d : c.getValue().entrySet()) {
                docs.put(c.getKey() + "/" + d.getKey(), castMap(d.getValue(), dir));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object o, File from) {
        if (!(o instanceof Map)) throw new IllegalStateException("Malformed Firestore JSON in " + from);
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> readObject(File f) {
        try (Reader r = new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8)) {
            return castMap(fromJson(JsonParser.parseReader(r)), f);
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("Cannot read Firestore JSON " + f, e);
        }
    }

    private void save(Collection<String> collectionPaths) {
        if (collectionPaths.isEmpty()) return;
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IllegalStateException("Cannot create Firestore folder " + dir);
        }
        Gson gson = new GsonBuilder().setPrettyPrinting().serializeNulls().serializeSpecialFloatingPointValues().create();
        for (String collection : collectionPaths) {
            JsonObject out = new JsonObject();
            String prefix = collection + "/";
            for (Map.Entry<String, Map<String, Object>> e : docs.tailMap(prefix).entrySet()) {
                if (!e.getKey().startsWith(prefix)) break;
                String id = e.getKey().substring(prefix.length());
                if (!id.contains("/")) out.add(id, toJson(e.getValue()));
            }
            File file = new File(dir, encode(collection) + ".json");
            try {
                if (out.size() == 0) {
                    if (file.exists() && !file.delete()) throw new IOException("cannot delete " + file);
                    continue;
                }
                File tmp = new File(dir, file.getName() + ".tmp");
                try (Writer w = new OutputStreamWriter(new FileOutputStream(tmp), StandardCharsets.UTF_8)) {
                    gson.toJson(out, w);
                }
                if (!tmp.renameTo(file)) throw new IOException("cannot replace " + file);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot write Firestore JSON " + file, e);
            }
        }
    }

    private static JsonElement toJson(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Timestamp) {
            Timestamp t = (Timestamp) v;
            JsonObject o = new JsonObject();
            o.addProperty(TIMESTAMP_KEY, Instant.ofEpochSecond(t.getSeconds(), t.getNanoseconds()).toString());
            return o;
        }
        if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object o : (List<?>) v) a.add(toJson(o));
            return a;
        }
        JsonObject o = new JsonObject();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) o.add((String) e.getKey(), toJson(e.getValue()));
        return o;
    }

    private static Object fromJson(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isBoolean()) return p.getAsBoolean();
            if (p.isString()) return p.getAsString();
            String s = p.getAsString();
            if (s.indexOf('.') < 0 && s.indexOf('e') < 0 && s.indexOf('E') < 0) {
                try {
                    return Long.parseLong(s);
                } catch (NumberFormatException ignored) {
                    // too large for a long, or NaN/Infinity: read it as a double
                }
            }
            return Double.parseDouble(s);
        }
        if (e.isJsonArray()) {
            List<Object> out = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) out.add(fromJson(x));
            return out;
        }
        JsonObject o = e.getAsJsonObject();
        if (o.size() == 1 && o.has(TIMESTAMP_KEY)) {
            Instant i = Instant.parse(o.get(TIMESTAMP_KEY).getAsString());
            return new Timestamp(i.getEpochSecond(), i.getNano());
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> x : o.entrySet()) out.put(x.getKey(), fromJson(x.getValue()));
        return out;
    }

    private static String encode(String collectionPath) {
        try {
            return URLEncoder.encode(collectionPath, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decode(String fileName) {
        try {
            return URLDecoder.decode(fileName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
