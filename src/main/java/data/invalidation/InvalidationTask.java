/*
 * Runnable that does one of two jobs for a LiveQueryData, chosen by mode. Mode 0 registers the
 * table observer once, then reruns the query while invalidations are pending. Mode 1, run on a
 * table change, marks the data pending and schedules a mode-0 run. The owner's pending, computing
 * and refreshing flags are shared by both modes and across threads.
 */
package data.invalidation;

import android.database.sqlite.SQLiteDatabase;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import sqlite.framework.SqliteHandle;

public final class InvalidationTask implements Runnable {

    public final int mode;
    public final LiveQueryData owner;

    public InvalidationTask(LiveQueryData data, int mode) {
        this.owner = data;
        this.mode = mode;
    }

    @Override
    public final void run() {
        int mode = this.mode;

        // Case 0: The "invalidateRunnable"
        if (mode == 0) {
            LiveQueryData d = this.owner;

            // Check atomic boolean of LiveQueryData
            AtomicBoolean atomicBoolean = d.refreshing;
            // Only the first mode-0 run registers the observer; later runs go straight to
            // recomputation.
            boolean hasBeenChanged = atomicBoolean.compareAndSet(false, true);
            if (hasBeenChanged) {
                TableTracker db = d.database.tableTracker;
                TableObserver refreshed = new ObserverProxy(db, d.tableObserver);

                String[] tables = db.resolveTables(refreshed.tables);
                int[] tableIds = new int[tables.length];

                for (int i = 0; i < tables.length; i++) {
                    // Names are lowercased in Locale.US, so the lookup ignores case the same way
                    // on every device locale.
                    Integer id = (Integer) db.tableIdLookup.get(tables[i].toLowerCase(Locale.US));
                    if (id == null) {
                        throw new IllegalArgumentException("There is no table with name " + tables[i]);
                    }
                    tableIds[i] = id;
                }

                ObserverEntry replacement = new ObserverEntry(refreshed, tableIds, tables);

                ObserverEntry previous;
                synchronized (db.observerMap) {
                    // putIfAbsent under the map lock keeps any existing entry. Triggers are then
                    // synced only for a new entry, and only when onAdded returns true and the
                    // database is open.
                    previous = (ObserverEntry) db.observerMap.putIfAbsent(refreshed, replacement);
                }

                if (previous == null && db.observedTables.onAdded(tableIds)) {
                    BaseDatabase dbProvider = db.database;
                    SqliteHandle writableDatabase = dbProvider.openDatabase;
                    if (writableDatabase != null && ((SQLiteDatabase) writableDatabase.delegate).isOpen()) {
                        db.syncTriggers(dbProvider.openHelper.getWritableDatabase());
                    }
                }
            }

            // Case 0: Main logic
            AtomicBoolean isComputing = d.computing;
            AtomicBoolean isPending;
            boolean computedNewData;
            do {
                // If another thread holds computing, this pass does nothing and the loop ends,
                // leaving pending set.
                hasBeenChanged = isComputing.compareAndSet(false, true);
                isPending = d.pending;
                computedNewData = false;
                if (hasBeenChanged) {
                    try {
                        Object computedValue = null;
                        // Each true-to-false swap of pending reruns the query, so invalidations
                        // that arrive during a call cost one more call. Only the last value is
                        // kept.
                        while (isPending.compareAndSet(true, false)) {
                            try {
                                computedValue = d.query.call();
                                computedNewData = true;
                            } catch (Exception e) {
                                throw new RuntimeException("Exception while computing database live data.", e);
                            }
                        }

                        // i is called only if a query ran, so a pass with nothing pending
                        // publishes nothing.
                        if (computedNewData) {
                            d.i(computedValue);
                        }
                    } finally {
                        isComputing.set(false);
                    }
                }
            } while (computedNewData && isPending.get());
        } 
        
        // Case 1: The "refreshRunnable"
        else {
            LiveQueryData d = this.owner;
            boolean hasActiveObservers = d.c > 0;
            AtomicBoolean pendingBool = d.pending;
            // pending is set even when c is zero, so the next mode-0 run recomputes. Only a
            // false-to-true change with c above zero schedules a run.
            boolean pendingUpdate = pendingBool.compareAndSet(false, true);
            if (pendingUpdate && hasActiveObservers) {
                boolean useMainThread = d.mainThread;
                BaseDatabase db = d.database;
                if (useMainThread) {
                    db.transactionExecutor.execute(d.invalidateRunnable);
                } else {
                    db.queryExecutor.execute(d.invalidateRunnable);
                }
            }
        }
    }
}
