/*
 * Groups several unrelated callbacks in one class whose two Object fields are cast to whatever
 * each callback needs, with variant choosing the branch where one method serves more than one use.
 * apply(WriteBatch) fills a Firestore write batch from an array of Request objects for a
 * CloudDataSource and writes each new document id back onto the caller's requests. d() and
 * apply(Object) run SQL against the events and event_metadata tables, and then(Task) passes a
 * fetch task and a Date on to ConfigFetchHandler.a. Each instance must be built with the field
 * types its branch casts to, or a ClassCastException follows.
 */
package app.auth;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import app.query.ConstantKind;
import app.query.DefaultOperation;
import app.query.Request;
import app.util.AppUtils;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.WriteBatch;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import m7.Pair;
import y7.Function0;
import z7.Intrinsics;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public final class BatchWriteTask implements WriteBatch.Function, c5.g_2, Continuation, d5.a_2 {
    public final int variant;
    /**
     * The names fit the batch use; in other branches requests holds a handler or store and owner
     * holds ids, a map, a Date, a SQL string or an event.
     */
    public final Object requests, owner;

    public BatchWriteTask(int variant, Object first, Object second) {
        this.variant = variant;
        this.requests = first;
        this.owner = second;
    }

    @Override
    public void apply(WriteBatch it) {
        Request[] requests = (Request[]) this.requests;
        Intrinsics.checkNotNullParameter(requests, "$requests");
        CloudDataSource owner = (CloudDataSource) this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        // Null entries are added too, so list has one entry per element of requests, in input
        // order.
        var list = new ArrayList(requests.length);
        int transId = 0;
        // Writes that create or change data get the client platform and app version added.
        for (Request r : requests) {
            if (n7.j_2.Z(
                new AppUtils[]{DefaultOperation.kindE, DefaultOperation.kindG, DefaultOperation.kindB},
                r != null ? r.operation : null)) {
                // A null r stays null; otherwise the copy comes from Request.withData and then
                // gets r's remotePath and remoteName, so those two fields match the original.
                Request copy;
                if (r != null) {
                    Map tran = n7.v_2.v0(
                            new Pair("platform", "android"),
                            new Pair("app_v", "2.7.0(89)"));
                    copy = Request.withData(r, n7.v_2.w0(r.data, tran));
                } else
                    copy = null;

                if (copy != null)
                    copy.remotePath = r != null ? r.remotePath : null;

                if (copy != null)
                    copy.remoteName = r != null ? r.remoteName : null;

                r = copy;
            }
            list.add(r);
        }
        // transId counts the passes and indexes back into requests, which assumes entries are
        // visited in input order.
        for (Object item : n7.k_2.A0(list)) {
            int nextId = transId + 1;
            if (transId < 0) {
                n7.l_2.u0();
                throw null;
            }
            Request r = (Request) item;
            Function0 pathProvider = r.dynamicPath;
            String str = r.path;
            String path;
            // A set dynamicPath that returns non-null overrides the static path; e.g. path "users"
            // with a provider returning "users/42" logs post:users/42.
            if (pathProvider == null || (path = (String) pathProvider.invoke()) == null) {
                path = str;
            }

            String logPath = "post:" + path;
            Map data = r.data;
            CloudDataSource.logRequest(logPath, data);
            // A document-type request addresses that exact document; any other pathType gets a new
            // document with a Firestore-generated id in the collection at the path.
            boolean isDocument = Intrinsics.areEqual(r.pathType, ConstantKind.second);
            FirebaseFirestore firestore = owner.firestore;
            Function0 targetPathProvider = r.dynamicPath;
            DocumentReference docuRef;
            if (isDocument) {
                // The provider runs again here, so it runs twice per request and must return the
                // same path both times, or the logged path and the written path differ.
                if (targetPathProvider != null) {
                    String resolved = (String) targetPathProvider.invoke();
                    if (resolved != null) {
                        str = resolved;
                    }
                }
                docuRef = firestore.document(str);
            } else {
                if (targetPathProvider != null) {
                    String resolved = (String) targetPathProvider.invoke();
                    if (resolved != null) {
                        str = resolved;
                    }
                }
                docuRef = firestore.collection(str).document();
            }
            Intrinsics.checkNotNull(docuRef);

            // Written onto the caller's array entry, not the copy; for a document path this id is
            // the path's last segment, otherwise the generated id.
            Request original;
            if ((original = requests[transId]) != null)
                original.remotePath = docuRef.getId();

            // kindG and kindH update fields and need the document to exist when the batch commits,
            // kindF sets with merge, kindB and kindE overwrite the whole document, kindC deletes;
            // any other operation adds nothing to the batch but still records remotePath.
            if (Intrinsics.areEqual(r.operation, DefaultOperation.kindG)) {
                it.update(docuRef, data);
            } else if (Intrinsics.areEqual(r.operation, DefaultOperation.kindF)) {
                it.set(docuRef, data, SetOptions.merge());
            } else if (Intrinsics.areEqual(r.operation, DefaultOperation.kindH)) {
                it.update(docuRef, data);
            } else if (Intrinsics.areEqual(r.operation, DefaultOperation.kindB)) {
                it.set(docuRef, data);
            } else if (Intrinsics.areEqual(r.operation, DefaultOperation.kindE)) {
                it.set(docuRef, data);
            } else if (Intrinsics.areEqual(r.operation, DefaultOperation.kindC)) {
                it.delete(docuRef);
            }
            transId = nextId;
        }
    }

    @Override
    public Object d() {
        switch (variant) {
            case 1: {
                b5.k_2 u = (b5.k_2) this.requests;
                c5.i eventStore = (c5.i) u.c;
                // getClass() throws a NullPointerException for a null store before any SQL runs.
                eventStore.getClass();
                Iterable transIdIterable = (Iterable) this.owner;
                // An empty id iterable compiles and runs no statement.
                if (transIdIterable.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in " + c5.i.n(transIdIterable);
                    eventStore.b().compileStatement(sql).execute();
                }
                return null;
            }
            default: {
                b5.k_2 u = (b5.k_2) this.requests;
                u.getClass();
                HashMap<String, Integer> hashMap = (HashMap<String, Integer>) this.owner;
                // Each Integer value is widened to long and passed with its key and
                // Y4.c_2.INVALID_PAYLOD to the i method of u.i; an empty map makes no calls.
                for (Map.Entry<String, Integer> entry : hashMap.entrySet()) {
                    ((c5.i) u.i).i(
                            entry.getValue().longValue(),
                            Y4.c_2.INVALID_PAYLOD,
                            entry.getKey()
                    );
                }
                return null;
            }
        }
    }

    @Override
    public Object then(Task task) {
        // Here owner holds the Date and requests the ConfigFetchHandler; the continuation's result
        // is whatever ConfigFetchHandler.a returns.
        Date date = (Date) this.owner;
        return ConfigFetchHandler.a(
                (ConfigFetchHandler) this.requests,
                date,
                task
        );
    }

    @Override
    public Object apply(Object obj) {
        SQLiteDatabase db;
        switch (variant) {
            case 3: {
                db = (SQLiteDatabase) obj;
                c5.i eventStore = (c5.i) this.requests;
                eventStore.getClass();
                String deleteSQL = (String) this.owner;
                // The caller's SQL runs first; then rows with 16 or more attempts are counted per
                // transport_name, each count goes to eventStore.i with MAX_RETRIES_REACHED, and
                // only then are they deleted, since deleting first would leave nothing to count.
                db.compileStatement(deleteSQL).execute();
                String field = "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name";
                Cursor cursor = db.rawQuery(field, null);
                try {
                    while (cursor.moveToNext()) {
                        int reachedCount = cursor.getInt(0);
                        String transName = cursor.getString(1);
                        eventStore.i(
                                reachedCount,
                                Y4.c_2.MAX_RETRIES_REACHED,
                                transName
                        );
                    }
                } finally {
                    cursor.close();
                }
                String delSQL = "DELETE FROM events WHERE num_attempts >= 16";
                db.compileStatement(delSQL).execute();
                return null;
            }
            default: {
                db = (SQLiteDatabase) obj;
                c5.i k = (c5.i) this.requests;
                int limit = k.i.b;
                V4.j_2 event = (V4.j_2) this.owner;
                // With k.i.b of 10 and 7 rows here, the loop asks the next S4.c_2 value for 3 and
                // stops once remaining reaches 0; event.c itself is skipped.
                ArrayList query = k.g(db, event, limit);
                // Fill the remaining batch with events of the other priorities.
                for (S4.c_2 p : S4.c_2.values()) {
                    if (p != event.c) {
                        int remaining = k.i.b - query.size();
                        if (remaining <= 0)
                            break;
                        query.addAll(k.g(db, event.b(p), remaining));
                    }
                }
                HashMap hashMap = new HashMap();
                // For ids 5 and 9 this gives event_id IN (5,9), because a comma follows every id
                // but the last.
                StringBuilder sb = new StringBuilder("event_id IN (");

                for (int p = 0; p < query.size(); p += 1) {
                    c5.b_2 b = (c5.b_2) query.get(p);
                    sb.append(b.a);
                    if (p < query.size() - 1)
                        sb.append(',');
                }

                sb.append(')');
                Cursor cursor_ = db.query(
                        "event_metadata",
                        new String[]{"event_id", "name", "value"},
                        sb.toString(),
                        null,
                        null,
                        null,
                        null
                );

                try {
                    while (cursor_.moveToNext()) {
                        long l = cursor_.getLong(0);
                        // Rows are grouped into one set per event id, created on the first row
                        // seen for that id.
                        Set hashSet = (Set) hashMap.get(l);
                        if (hashSet == null) {
                            hashSet = new HashSet();
                            hashMap.put(l, hashSet);
                        }
                        hashSet.add(
                                new c5.h_2(
                                        cursor_.getString(1),
                                        cursor_.getString(2)
                                )
                        );
                    }
                } finally {
                    cursor_.close();
                }

                // Attach the loaded metadata to each event.
                ListIterator lit = query.listIterator();
                while (lit.hasNext()) {
                    c5.b_2 event2 = (c5.b_2) lit.next();
                    // Events with no metadata row keep their object; the rest are swapped in place
                    // through lit.set for a new c5.b_2 with the same id and b field, so list order
                    // and size stay the same.
                    if (!hashMap.containsKey(event2.a)) {
                        continue;
                    }

                    E0.c_2 bin = event2.c.c();
                    long longEvent2Id = event2.a;
                    for (c5.h_2 metaData : (Set<c5.h_2>) hashMap.get(longEvent2Id)) {
                        bin.b(metaData.a, metaData.b);
                    }
                    V4.i i2 = bin.f();
                    c5.b_2 event3 = new c5.b_2(
                            longEvent2Id,
                            event2.b,
                            i2
                    );
                    lit.set(event3);
                }

                return query;
            }
        }
    }

}
