/*
 * Suspension frame for SnapshotParserCollector.emit: on resume it puts the incoming value in
 * result, ORs the sign bit into label and calls emit on block again, passing itself as
 * continuation.
 */
package app.discussion;

import app.data.parser.SnapshotParserCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DoctorsContinuation extends ContinuationImpl {
    public final SnapshotParserCollector block;
    public Object result;
    public int label;

    public DoctorsContinuation(SnapshotParserCollector snapshotParserCollector, Continuation frame) {
        super(frame);
        this.block = snapshotParserCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.block.emit(null, this);
    }
}
