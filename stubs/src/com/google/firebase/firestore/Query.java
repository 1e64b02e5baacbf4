// Stand-in for Cloud Firestore's Query: a small local implementation, not the real SDK.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * An immutable query over one collection (or every collection with one id, for a collection
 * group), evaluated against the local store. Values compare in Firestore's order: null, booleans,
 * numbers (longs and doubles together), timestamps, strings, lists, maps. Documents missing a
 * filtered or ordered field are left out. Without an explicit orderBy, results are ordered by the
 * inequality-filtered fields, then by document path.
 */
public class Query {
    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    private static final class Filter {
        final String field;
        final List<String> path;
        final String op;
        final Object value;

        Filter(String field, String op, Object value) {
            this.field = field;
            this.path = FirebaseFirestore.splitFieldPath(field);
            this.op = op;
            this.value = value;
        }
    }

    private static final class Order {
        final String field;
        final List<String> path;
        final Direction direction;

        Order(String field, Direction direction) {
            this.field = field;
            this.path = FirebaseFirestore.splitFieldPath(field);
            this.direction = direction;
        }
    }

    final FirebaseFirestore firestore;
    /** Collection path, or the collection id of a collection group. */
    final String path;
    final boolean group;
    private final List<Filter> filters;
    private final List<Order> orders;
    private final long limit;
    // startAfter cursor: the orderings in force when it was set, the document's values, its path.
    private final List<Order> cursorOrders;
    private final List<Object> cursorValues;
    private final String cursorPath;

    Query(FirebaseFirestore firestore, String path, boolean group) {
        this(firestore, path, group, new ArrayList<>(), new ArrayList<>(), -1, null, null, null);
    }

    private Query(FirebaseFirestore firestore, String path, boolean group, List<Filter> filters,
                  List<Order> orders, long limit, List<Order> cursorOrders, List<Object> cursorValues,
                  String cursorPath) {
        this.firestore = firestore;
        this.path = path;
        this.group = group;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
        this.cursorOrders = cursorOrders;
        this.cursorValues = cursorValues;
        this.cursorPath = cursorPath;
    }

    private Query withFilter(String field, String op, Object value) {
        List<Filter> f = new ArrayList<>(filters);
        f.add(new Filter(field, op, value));
        return new Query(firestore, path, group, f, orders, limit, cursorOrders, cursorValues, cursorPath);
    }

    public Query whereEqualTo(String field, Object value) {
        return withFilter(field, "==", FirebaseFirestore.normalize(value, false));
    }

    public Query whereIn(String field, List<?> values) {
        if (values == null || values.isEmpty()) {
            throw new IllegalArgumentException("Invalid Query. A non-empty array is required for 'in' filters.");
        }
        return withFilter(field, "in", FirebaseFirestore.normalize(values, false));
    }

    public Query whereArrayContains(String field, Object value) {
        return withFilter(field, "array-contains", FirebaseFirestore.normalize(value, false));
    }

    public Query whereGreaterThan(String field, Object value) {
        return withFilter(field, ">", FirebaseFirestore.normalize(value, false));
    }

    public Query whereGreaterThanOrEqualTo(String field, Object value) {
        return withFilter(field, ">=", FirebaseFirestore.normalize(value, false));
    }

    public Query whereLessThanOrEqualTo(String field, Object value) {
        return withFilter(field, "<=", FirebaseFirestore.normalize(value, false));
    }

    public Query orderBy(String field, Direction direction) {
        if (cursorPath != null) {
            // Same rule as the real SDK: the cursor is read using the orderings known at that time.
            throw new IllegalArgumentException("Invalid query. You must not call Query.startAt() or "
                    + "Query.startAfter() before calling Query.orderBy().");
        }
        List<Order> o = new ArrayList<>(orders);
        o.add(new Order(field, direction));
        return new Query(firestore, path, group, filters, o, limit, null, null, null);
    }

    public Query limit(long limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        }
        return new Query(firestore, path, group, filters, orders, limit, cursorOrders, cursorValues, cursorPath);
    }

    public Query startAfter(DocumentSnapshot snapshot) {
        if (snapshot.data() == null) {
            throw new IllegalArgumentException("Can't use a DocumentSnapshot that doesn't exist for startAfter().");
        }
        List<Order> normalized = normalizedOrders();
        List<Object> values = new ArrayList<>();
        for (Order o : normalized) {
            if (!FirebaseFirestore.hasAt(snapshot.data(), o.path)) {
                throw new IllegalArgumentException("Invalid query. You are trying to start or end a query using a "
                        + "document for which the field '" + o.field + "' (used as the orderBy) does not exist.");
            }
            values.add(FirebaseFirestore.getAt(snapshot.data(), o.path));
        }
        return new Query(firestore, path, group, filters, orders, limit, normalized, values, snapshot.path());
    }

    public Task<QuerySnapshot> get(Source source) {
        FirebaseFirestoreException offline = firestore.checkSource(source);
        if (offline != null) {
            return Tasks.forException(offline);
        }
        List<DocumentSnapshot> docs = firestore.runQuery(this);
        List<DocumentChange> changes = new ArrayList<>();
        for (DocumentSnapshot d : docs) changes.add(new DocumentChange(d, DocumentChange.Type.ADDED));
        // The task returned here is already complete when get() returns, with the results computed
        // synchronously on the calling thread, whereas the real SDK finishes the task
        // asynchronously.
        return Tasks.forResult(new QuerySnapshot(docs, changes));
    }

    /** The first event lists every result as ADDED; later ones carry what each commit changed. */
    public ListenerRegistration addSnapshotListener(MetadataChanges metadataChanges,
                                                    EventListener<QuerySnapshot> listener) {
        // The metadataChanges argument is ignored in this stub, so no event is ever sent for a
        // metadata-only change; in the real SDK, MetadataChanges.INCLUDE also delivers snapshots
        // whose only change is metadata such as hasPendingWrites or isFromCache.
        return firestore.addWatch(new Watch(this, listener));
    }

    // ---- evaluation ----

    boolean inScope(String docPath) {
        String parent = FirebaseFirestore.parentPath(docPath);
        return group ? parent.substring(parent.lastIndexOf('/') + 1).equals(path) : parent.equals(path);
    }

    List<DocumentSnapshot> apply(List<DocumentSnapshot> candidates) {
        List<Order> normalized = normalizedOrders();
        List<DocumentSnapshot> out = new ArrayList<>();
        for (DocumentSnapshot d : candidates) {
            if (matches(d.data(), normalized)) out.add(d);
        }
        out.sort(comparator(normalized));
        if (cursorPath != null) {
            List<DocumentSnapshot> after = new ArrayList<>();
            for (DocumentSnapshot d : out) {
                if (compareToCursor(d) > 0) after.add(d);
            }
            out = after;
        }
        if (limit >= 0 && out.size() > limit) {
            out = new ArrayList<>(out.subList(0, (int) limit));
        }
        return out;
    }

    private List<Order> normalizedOrders() {
        if (!orders.isEmpty()) return orders;
        List<Order> implicit = new ArrayList<>();
        for (String f : inequalityFields()) implicit.add(new Order(f, Direction.ASCENDING));
        return implicit;
    }

    private TreeSet<String> inequalityFields() {
        TreeSet<String> fields = new TreeSet<>();
        for (Filter f : filters) {
            if (f.op.equals(">") || f.op.equals(">=") || f.op.equals("<=")) fields.add(f.field);
        }
        return fields;
    }

    private boolean matches(Map<String, Object> data, List<Order> normalized) {
        for (Order o : normalized) {
            if (!FirebaseFirestore.hasAt(data, o.path)) return false;
        }
        for (Filter f : filters) {
            if (!FirebaseFirestore.hasAt(data, f.path)) return false;
            Object v = FirebaseFirestore.getAt(data, f.path);
            switch (f.op) {
                case "==":
                    if (compareValues(v, f.value) != 0) return false;
                    break;
                case "in":
                    if (!containsValue((List<?>) f.value, v)) return false;
                    break;
                case "array-contains":
                    if (!(v instanceof List) || !containsValue((List<?>) v, f.value)) return false;
                    break;
                default: {
                    if (typeOrder(v) != typeOrder(f.value)) return false;
                    int c = compareValues(v, f.value);
                    if (f.op.equals(">") && c <= 0) return false;
                    if (f.op.equals(">=") && c < 0) return false;
                    if (f.op.equals("<=") && c > 0) return false;
                }
            }
        }
        return true;
    }

    private static Comparator<DocumentSnapshot> comparator(List<Order> normalized) {
        return (a, b) -> {
            for (Order o : normalized) {
                int c = compareValues(FirebaseFirestore.getAt(a.data(), o.path), FirebaseFirestore.getAt(b.data(), o.path));
                if (c != 0) return o.direction == Direction.DESCENDING ? -c : c;
            }
            int c = comparePaths(a.path(), b.path());
            return lastDescending(normalized) ? -c : c;
        };
    }

    private int compareToCursor(DocumentSnapshot d) {
        for (int i = 0; i < cursorOrders.size(); i++) {
            Order o = cursorOrders.get(i);
            int c = compareValues(FirebaseFirestore.getAt(d.data(), o.path), cursorValues.get(i));
            if (c != 0) return o.direction == Direction.DESCENDING ? -c : c;
        }
        int c = comparePaths(d.path(), cursorPath);
        return lastDescending(cursorOrders) ? -c : c;
    }

    private static boolean lastDescending(List<Order> orders) {
        return !orders.isEmpty() && orders.get(orders.size() - 1).direction == Direction.DESCENDING;
    }

    private static int comparePaths(String a, String b) {
        String[] x = a.split("/");
        String[] y = b.split("/");
        for (int i = 0; i < Math.min(x.length, y.length); i++) {
            int c = x[i].compareTo(y[i]);
            if (c != 0) return c;
        }
        return Integer.compare(x.length, y.length);
    }

    // ---- Firestore value ordering ----

    private static int typeOrder(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof Timestamp) return 3;
        if (v instanceof String) return 4;
        if (v instanceof List) return 8;
        // Every value type not listed above falls into the map slot in this stub, unlike
        // Firestore, which ranks bytes, document references and geopoints as their own types
        // between strings and arrays.
        return 9;
    }

    static boolean containsValue(List<?> list, Object v) {
        for (Object o : list) {
            if (compareValues(o, v) == 0) return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    static int compareValues(Object a, Object b) {
        int ta = typeOrder(a);
        int tb = typeOrder(b);
        if (ta != tb) return Integer.compare(ta, tb);
        switch (ta) {
            case 0:
                return 0;
            case 1:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                return compareNumbers((Number) a, (Number) b);
            case 3:
                return ((Timestamp) a).compareTo((Timestamp) b);
            case 4:
                // Strings compare by UTF-16 code units here, while Firestore orders strings by
                // their UTF-8 bytes, so the two can disagree on strings that mix supplementary
                // characters with characters between U+E000 and U+FFFF.
                return ((String) a).compareTo((String) b);
            case 8: {
                List<Object> x = (List<Object>) a;
                List<Object> y = (List<Object>) b;
                for (int i = 0; i < Math.min(x.size(), y.size()); i++) {
                    int c = compareValues(x.get(i), y.get(i));
                    if (c != 0) return c;
                }
                return Integer.compare(x.size(), y.size());
            }
            default: {
                Map<String, Object> x = (Map<String, Object>) a;
                Map<String, Object> y = (Map<String, Object>) b;
                List<String> kx = new ArrayList<>(new TreeSet<>(x.keySet()));
                List<String> ky = new ArrayList<>(new TreeSet<>(y.keySet()));
                for (int i = 0; i < Math.min(kx.size(), ky.size()); i++) {
                    int c = kx.get(i).compareTo(ky.get(i));
                    if (c != 0) return c;
                    c = compareValues(x.get(kx.get(i)), y.get(ky.get(i)));
                    if (c != 0) return c;
                }
                return Integer.compare(kx.size(), ky.size());
            }
        }
    }

    /** Longs and doubles compare by exact value; NaN sorts first and equals NaN. */
    private static int compareNumbers(Number a, Number b) {
        if (a instanceof Long && b instanceof Long) return Long.compare(a.longValue(), b.longValue());
        double da = a.doubleValue();
        double db = b.doubleValue();
        if (Double.isNaN(da) || Double.isNaN(db)) {
            return Double.isNaN(da) ? (Double.isNaN(db) ? 0 : -1) : 1;
        }
        if (Double.isInfinite(da) || Double.isInfinite(db)) {
            return da < db ? -1 : (da > db ? 1 : 0);
        }
        BigDecimal x = a instanceof Long ? BigDecimal.valueOf(a.longValue()) : new BigDecimal(da);
        BigDecimal y = b instanceof Long ? BigDecimal.valueOf(b.longValue()) : new BigDecimal(db);
        return x.compareTo(y);
    }

    /** One snapshot listener: remembers the last results and reports what changed. */
    static final class Watch implements ListenerRegistration {
        final Query query;
        private final EventListener<QuerySnapshot> listener;
        private List<DocumentSnapshot> last;
        private volatile boolean active = true;

        Watch(Query query, EventListener<QuerySnapshot> listener) {
            this.query = query;
            this.listener = listener;
        }

        /** Called with the store locked, with the query's current results. */
        void refresh(List<DocumentSnapshot> now) {
            List<DocumentChange> changes = new ArrayList<>();
            if (last == null) {
                for (DocumentSnapshot d : now) changes.add(new DocumentChange(d, DocumentChange.Type.ADDED));
            } else {
                Map<String, DocumentSnapshot> before = new HashMap<>();
                for (DocumentSnapshot d : last) before.put(d.path(), d);
                Map<String, DocumentSnapshot> after = new HashMap<>();
                for (DocumentSnapshot d : now) after.put(d.path(), d);
                for (DocumentSnapshot d : last) {
                    if (!after.containsKey(d.path())) changes.add(new DocumentChange(d, DocumentChange.Type.REMOVED));
                }
                for (DocumentSnapshot d : now) {
                    if (!before.containsKey(d.path())) changes.add(new DocumentChange(d, DocumentChange.Type.ADDED));
                }
                for (DocumentSnapshot d : now) {
                    DocumentSnapshot old = before.get(d.path());
                    if (old != null && !old.data().equals(d.data())) {
                        changes.add(new DocumentChange(d, DocumentChange.Type.MODIFIED));
                    }
                }
                if (changes.isEmpty()) return;
            }
            last = now;
            QuerySnapshot snapshot = new QuerySnapshot(now, changes);
            query.firestore.post(() -> {
                // The error argument is always null in this stub, so listeners never receive a
                // failure through this path, unlike the real SDK, which can report an error such
                // as a denied permission to a snapshot listener.
                if (active) listener.onEvent(snapshot, null);
            });
        }

        @Override
        public void remove() {
            active = false;
            query.firestore.removeWatch(this);
        }
    }
}
