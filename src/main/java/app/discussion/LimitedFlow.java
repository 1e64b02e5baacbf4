/*
 * Wraps a Flow so each collection passes through a SnapshotParserCollector placed around the
 * downstream collector. The int field limit caps nothing here; it only picks the number handed to
 * that collector: 0 to 3 map to 3, 4, 10 and 12, and any other value to 20. MedalsRepository
 * passes 3, discussion replies pass 2.
 */
package app.discussion;

import app.data.parser.SnapshotParserCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class LimitedFlow implements Flow {
    public final int limit;
    public final Flow source;

    public LimitedFlow(Flow flow, int limit) {
        this.limit = limit;
        this.source = flow;
    }

    // Collects the source through a collector variant selected by limit.
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object object = null;
        switch (this.limit) {
            case 0: {
                object = this.source.collect(new SnapshotParserCollector(collector, 3), continuation);
                // Returning the suspension marker unchanged lets the caller suspend; any other
                // outcome means collection finished, so Unit is returned.
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) return object;
                return Unit.INSTANCE;
            }
            case 1: {
                object = this.source.collect(new SnapshotParserCollector(collector, 4), continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) return object;
                return Unit.INSTANCE;
            }
            case 2: {
                object = this.source.collect(new SnapshotParserCollector(collector, 10), continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) return object;
                return Unit.INSTANCE;
            }
            case 3: {
                object = this.source.collect(new SnapshotParserCollector(collector, 12), continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) return object;
                return Unit.INSTANCE;
            }
        }
        // Any value outside 0 to 3, such as 7 or -1, collects with 20.
        object = this.source.collect(new SnapshotParserCollector(collector, 20), continuation);
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) return object;
        return Unit.INSTANCE;
    }
}
