/*
 * LiveData whose value comes from a database query and is recomputed when the watched tables
 * change. Becoming active records it in the container's set and schedules the invalidate task;
 * becoming inactive removes it. Table changes reach it through its TableInvalidationObserver,
 * which runs the refresh task.
 */
package data.invalidation;

import androidx.lifecycle.LiveData;
import androidx.work.impl.WorkDatabase_Impl;

import container.LiveDataContainer;
import core.ComputeTask;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LiveQueryData extends LiveData {

    public final AtomicBoolean pending;
    public final boolean mainThread;
    public final ComputeTask query;
    public final AtomicBoolean computing;
    public final WorkDatabase_Impl database;
    public final LiveDataContainer observers;
    public final TableInvalidationObserver tableObserver;
    public final AtomicBoolean refreshing;
    public final InvalidationTask invalidateRunnable;
    public final InvalidationTask refreshRunnable;

    public LiveQueryData(WorkDatabase_Impl db, LiveDataContainer registry, ComputeTask query, String[] tables) {
        // Starts true so the first invalidate run computes a value even before any table changes.
        this.pending = new AtomicBoolean(true);
        this.computing = new AtomicBoolean(false);
        this.refreshing = new AtomicBoolean(false);

        // Always true here, so both tasks use the transaction executor and never the query
        // executor.
        this.mainThread = true;
        this.observers = registry;
        this.database = db;
        this.query = query;

        this.tableObserver = new TableInvalidationObserver(this, tables);
        // Both tasks share this object's flags: mode 0 recomputes and mode 1 schedules a
        // recompute.
        this.invalidateRunnable = new InvalidationTask(this, 0);
        this.refreshRunnable = new InvalidationTask(this, 1);
    }

    @Override
    public final void onActive() {
        Set activeSet = (Set) this.observers.liveDataSet;
        activeSet.add(this);

        boolean mainThread = this.mainThread;
        BaseDatabase database = this.database;
        
        if (mainThread) {
            database.transactionExecutor.execute(this.invalidateRunnable);
        } else {
            database.queryExecutor.execute(this.invalidateRunnable);
        }
    }

    @Override
    public final void onInactive() {
        Set activeSet = (Set) this.observers.liveDataSet;
        activeSet.remove(this);
    }
}
