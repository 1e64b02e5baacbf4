/*
 * Wraps a resource and delegates its getters. While locked, recycling is held back. recycle
 * records the request and, when unlocked, recycles the wrapped resource, drops it and returns this
 * wrapper to POOL. release clears the lock and performs any recycle that was requested while the
 * lock was held. Both are synchronized, and the call from release into recycle re-enters the same
 * monitor.
 */
package app.engine;

import app.async.StateVerifier;
import app.async.TaskFactory;
import app.async.Verifiable;
import app.common.PooledFactory;
import pool.ArrayPool;

public final class RefCountedResource implements DialogResultListener, Verifiable {
    public static final ArrayPool POOL = TaskFactory.createTask(20, new PooledFactory(11));
    public boolean locked;
    public boolean recycleRequested;
    public DialogResultListener wrapped;
    public final StateVerifier stateVerifier = new StateVerifier();

    @Override // app.engine.DialogResultListener
    public final Class getResourceClass() {
        return this.wrapped.getResourceClass();
    }

    @Override // app.engine.DialogResultListener
    public final int getSize() {
        return this.wrapped.getSize();
    }

    @Override // app.engine.DialogResultListener
    public final Object get() {
        return this.wrapped.get();
    }

    @Override // app.engine.DialogResultListener
    public final synchronized void recycle() {
        // The verifier check runs before any state changes in both recycle and release.
        this.stateVerifier.throwIfRecycled();
        this.recycleRequested = true;
        // When locked, only the request is recorded; release completes the recycle later.
        if (!this.locked) {
            this.wrapped.recycle();
            // Dropping the reference means the getters fail with NullPointerException until a new
            // resource is wrapped.
            this.wrapped = null;
            POOL.release(this);
        }
    }

    public final synchronized void release() {
        this.stateVerifier.throwIfRecycled();
        if (!this.locked) {
            // Calling release twice without a lock in between throws here.
            throw new IllegalStateException("Already unlocked");
        }
        this.locked = false;
        if (this.recycleRequested) {
            recycle();
        }
    }

    @Override // app.async.Verifiable
    public final StateVerifier getVerifier() {
        return this.stateVerifier;
    }
}
