/*
 * Flow that routes every item of an upstream flow through a SnapshotCollector built from the
 * repository, kind, userId, name, date and filterIds captured at construction.
 */
package app.discussion;

import java.util.Date;
import java.util.List;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class DatedFlowWrapper implements Flow {

    public final int kind;
    public final String userId;
    public final String name;
    /**
     * Typed as Object but always set from the List constructor argument, so the cast in collect
     * holds.
     */
    public final Object filterIds;
    public final Flow upstream;
    public final DiscussionRepository repository;
    public final Date date;

    public DatedFlowWrapper(Flow dataFlow, DiscussionRepository discussionRepository, int i, String str, String str2, Date date, List list) {
        this.upstream = dataFlow;
        this.repository = discussionRepository;
        this.kind = i;
        this.userId = str;
        this.name = str2;
        this.date = date;
        this.filterIds = list;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object obj = this.filterIds;
        String str = this.userId;
        String str2 = this.name;
        // A new SnapshotCollector wraps the downstream collector on each collect call, so separate
        // collections never share one.
        SnapshotCollector snapshotCollector = new SnapshotCollector(flowCollector, this.repository, this.kind, str, str2, this.date, (List) obj);
        Object collect = this.upstream.collect(snapshotCollector, continuation);
        // Passes COROUTINE_SUSPENDED through so the caller suspends too; any other return means
        // collection finished and is reported as Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
