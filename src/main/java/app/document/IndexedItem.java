package app.document;

import androidx.paging.DataSource;

import java.util.concurrent.CancellationException;

/**
 * DocumentLoader's invalidation callback (index 0 for discussions, 2 for articles): an invalidated
 * loader cancels the work it launched.
 */
public final class IndexedItem implements DataSource.InvalidatedCallback {

    public final int index;
    public final Object payload;

    /**
     * The payload comes first and the index second, the reverse of the field order.
     */
    public IndexedItem(Object obj, int i) {
        this.index = i;
        this.payload = obj;
    }

    @Override // androidx.paging.DataSource.InvalidatedCallback
    public final void onInvalidated() {
        ((DocumentLoader) this.payload).job.cancel((CancellationException) null);
    }
}
