/*
 * A no-argument callback for the discussion detail screen, switched by kind. Kind 0 invalidates
 * the data source behind the current paged list and returns Unit; any other kind returns the
 * owning fragment.
 */
package app.discuss;

import androidx.paging.DataSource;
import androidx.paging.PagedList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DiscussDetailResetAction extends Lambda implements Function0 {
    public final int kind;
    public final DiscussDetailFragment owner;

    public DiscussDetailResetAction(DiscussDetailFragment owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int ordinal = this.kind;
        if (ordinal == 0) {
            // Nothing happens when no paged list has been emitted yet or the list has no data
            // source. Invalidating a source lets the paging library build a fresh source and list.
            PagedList pagedContent = (PagedList) this.owner.getViewModel().pagingFlow.getValue();
            if (pagedContent != null) {
                DataSource contentSource = pagedContent.getDataSource();
                if (contentSource != null) {
                    contentSource.invalidate();
                }
            }
            return Unit.INSTANCE;
        }
        return this.owner;
    }
}
