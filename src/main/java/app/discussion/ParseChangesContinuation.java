/*
 * Resume frame for SnapshotParserCollector.emit that saves the resumed value and calls emit again
 * on the same parser with itself.
 */
package app.discussion;

import app.data.parser.SnapshotParserCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ParseChangesContinuation extends ContinuationImpl {

    public Object result;
    public int suspendFlags;
    public final SnapshotParserCollector parser;

    public ParseChangesContinuation(SnapshotParserCollector snapshotParserCollector, Continuation continuation) {
        super(continuation);
        this.parser = snapshotParserCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the low bits, so flags 2 become -2147483646 and signal a
        // resume.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.parser.emit(null, this);
    }
}
