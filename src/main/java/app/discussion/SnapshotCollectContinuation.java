/*
 * Resume frame for SnapshotCollector.emit that also holds a FlowCollector slot. A resume stores
 * its value and re-enters emit on the same collector.
 */
package app.discussion;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SnapshotCollectContinuation extends ContinuationImpl {

    public Object result;
    public int suspendFlags;
    /**
     * Not assigned in this class; only result and suspendFlags are written here.
     */
    public FlowCollector flowCollector;
    public final SnapshotCollector collector;

    public SnapshotCollectContinuation(SnapshotCollector statusCollector, Continuation continuation) {
        super(continuation);
        this.collector = statusCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
