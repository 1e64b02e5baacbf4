/*
 * Flow that wraps each downstream collector in a new SnapshotParserCollector and collects the
 * upstream flow through it, taking that collector's integer argument from caseIndex. Nothing is
 * buffered or shared between collections: every collect call builds its own parser collector, and
 * the suspend marker from upstream is passed straight back to the caller.
 */
package app.discussion;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.data.parser.SnapshotParserCollector;
import kotlin.Unit;

public final class ThrottledFlow implements Flow {

    /**
     * Chosen once at construction. Values 0 to 5 map to 7, 8, 14, 16, 17 and 18, and every other
     * value, negatives included, maps to 19.
     */
    public final int caseIndex;
    public final Flow upstream;

    public ThrottledFlow(Flow upstreamFlow, int caseIndex) {
        this.caseIndex = caseIndex;
        this.upstream = upstreamFlow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.caseIndex) {
            case 0: {
                // For example, caseIndex 0 wraps the downstream collector as
                // SnapshotParserCollector(flowCollector, 7) before upstream is collected.
                SnapshotParserCollector snapshotParserCollector = new SnapshotParserCollector(flowCollector, 7);
                Object collect = this.upstream.collect(snapshotParserCollector, continuation);
                // COROUTINE_SUSPENDED is returned as is so the caller suspends; any other result
                // means upstream finished, and Unit is reported.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            }
            case 1: {
                SnapshotParserCollector snapshotParserCollector2 = new SnapshotParserCollector(flowCollector, 8);
                Object collect2 = this.upstream.collect(snapshotParserCollector2, continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            }
            case 2: {
                SnapshotParserCollector snapshotParserCollector3 = new SnapshotParserCollector(flowCollector, 14);
                Object collect3 = this.upstream.collect(snapshotParserCollector3, continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
            }
            case 3: {
                // caseIndex 3 gives 16, not 15, because the mapping skips values, so read this
                // table rather than assume a pattern when adding cases.
                SnapshotParserCollector snapshotParserCollector4 = new SnapshotParserCollector(flowCollector, 16);
                Object collect4 = this.upstream.collect(snapshotParserCollector4, continuation);
                return collect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect4 : Unit.INSTANCE;
            }
            case 4: {
                SnapshotParserCollector snapshotParserCollector5 = new SnapshotParserCollector(flowCollector, 17);
                Object collect5 = this.upstream.collect(snapshotParserCollector5, continuation);
                return collect5 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect5 : Unit.INSTANCE;
            }
            case 5: {
                SnapshotParserCollector snapshotParserCollector6 = new SnapshotParserCollector(flowCollector, 18);
                Object collect6 = this.upstream.collect(snapshotParserCollector6, continuation);
                return collect6 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect6 : Unit.INSTANCE;
            }
            // The default branch catches any index outside 0 to 5, such as 6 or -1, and uses 19.
            default: {
                SnapshotParserCollector snapshotParserCollector7 = new SnapshotParserCollector(flowCollector, 19);
                Object collect7 = this.upstream.collect(snapshotParserCollector7, continuation);
                return collect7 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect7 : Unit.INSTANCE;
            }
        }
    }
}
