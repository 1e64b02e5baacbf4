/*
 * Resume frame tied to one SnapshotParserCollector. A resume stores its value in result and
 * re-enters that parser's emit with this frame.
 */
package app.discussion;

import app.data.parser.SnapshotParserCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ParseDocumentContinuation extends ContinuationImpl {

    public Object result;
    public int suspendFlags;
    public final SnapshotParserCollector parser;

    public ParseDocumentContinuation(SnapshotParserCollector snapshotParserCollector, Continuation continuation) {
        super(continuation);
        this.parser = snapshotParserCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit distinguishes this resume from a fresh emit call, leaving the step bits
        // alone.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.parser.emit(null, this);
    }
}
