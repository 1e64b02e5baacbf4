/*
 * Adapts the paging library's page-keyed loading to three abstract hooks. Each load request is
 * passed on unchanged, with its params and callback, to onInserted, onModified or onRemoved, so a
 * subclass does all the fetching and answers through the callback it receives. It also holds two
 * Firestore document snapshots and a lock object, which setLastSnapshot takes while writing.
 */
package K3;

import androidx.paging.PageKeyedDataSource;

import com.google.firebase.firestore.DocumentSnapshot;

public abstract class DocumentBinder extends PageKeyedDataSource {
    public DocumentSnapshot lastSnapshot;
    public DocumentSnapshot currentSnapshot;
    /**
     * setLastSnapshot synchronizes on this object, not on the instance itself.
     */
    public final Object lock = new Object();
    abstract public void onInserted(PageKeyedDataSource.LoadInitialParams doc, PageKeyedDataSource.LoadInitialCallback s);
    abstract public void onModified(PageKeyedDataSource.LoadParams doc, PageKeyedDataSource.LoadCallback s);
    abstract public void onRemoved(PageKeyedDataSource.LoadParams doc, PageKeyedDataSource.LoadCallback s);

    public DocumentBinder() {
        super();
    }

    // The paging library's three loads: the first page, the page before (onModified) and the page after (onRemoved).
    @Override
    public final void loadInitial(PageKeyedDataSource.LoadInitialParams params, PageKeyedDataSource.LoadInitialCallback callback) {
        onInserted(params, callback);
    }

    @Override
    public final void loadBefore(PageKeyedDataSource.LoadParams params, PageKeyedDataSource.LoadCallback callback) {
        onModified(params, callback);
    }

    @Override
    public final void loadAfter(PageKeyedDataSource.LoadParams params, PageKeyedDataSource.LoadCallback callback) {
        onRemoved(params, callback);
    }

    public final void setLastSnapshot(DocumentSnapshot value) {
        synchronized (this.lock) {
            this.lastSnapshot = value;
        }

    }
}
