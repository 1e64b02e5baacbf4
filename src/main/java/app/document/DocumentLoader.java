/*
 * Answers initial and following page loads by launching coroutines whose lifetime is tied to this
 * paging source rather than to the scope. Each constructor stores the repository, scope, status
 * LiveData, id wrapper, clinic-id LiveData and list. It then creates a job with no parent and
 * registers an IndexedItem, so that invalidating the source cancels that job and everything
 * launched under it. In mode 0 the coroutines are lambdas calling writeFirestore or
 * writeCollection. In mode 1 a loading status is posted first, and then an UpdateDocumentCoroutine
 * or a SetDocumentCoroutine is launched.
 */
package app.document;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import app.injection.LoadingState;
import app.injection.ValueWrapper;

import app.discussion.ArticleRepository;
import app.discussion.DiscussionRepository;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import K3.DocumentBinder;

import kotlin.jvm.internal.Intrinsics;

import app.status.SetDocumentCoroutine;
import app.status.UpdateDocumentCoroutine;

/**
 * One listener class with two behaviours picked by mode. Mode 0 works with a DiscussionRepository
 * and mode 1 with an ArticleRepository. Inserts and removals are routed by mode, and modifications
 * are ignored. Inserts are the first page (loadInitial), removals the page after a key (loadAfter).
 */
public final class DocumentLoader extends DocumentBinder {

    public final int mode;
    public final Object repository;
    public final CoroutineScope scope;
    public final MutableLiveData statusLiveData;
    public final ValueWrapper docId;
    /**
     * LiveData for clinic ids; it is null-checked as clinicIdLD and is stored but not read within
     * this class.
     */
    public final MutableLiveData clinicIdLiveData;
    /**
     * The clinic id list gets no null check, so it may be null; it is kept as a plain Object.
     */
    public final Object clinicIdList;
    public final Job job;

    public DocumentLoader(
            DiscussionRepository discussionRepository,
            CoroutineScope coroutineScope,
            MutableLiveData mutableLiveData,
            ValueWrapper docId,
            MutableLiveData clinicIdLiveData,
            List clinicIds) {
        super();
        this.mode = 0;
        Intrinsics.checkNotNullParameter(discussionRepository, "repo");
        Intrinsics.checkNotNullParameter(coroutineScope, "scope");
        Intrinsics.checkNotNullParameter(mutableLiveData, "statusLD");
        Intrinsics.checkNotNullParameter(docId, "docId");
        Intrinsics.checkNotNullParameter(clinicIdLiveData, "clinicIdLD");
        this.repository = discussionRepository;
        this.scope = coroutineScope;
        this.statusLiveData = mutableLiveData;
        this.docId = docId;
        this.clinicIdLiveData = clinicIdLiveData;
        this.clinicIdList = clinicIds;
        // Job(null) creates a job with no parent, so cancelling the scope does not reach
        // coroutines launched under it. The invalidation callback registered below is what cancels
        // them.
        this.job = JobKt.Job(null);
        // Registered after job is assigned. onInvalidated casts the payload back to DocumentLoader
        // and cancels job; the index 0 is stored but is not read there.
        addInvalidatedCallback(new IndexedItem(this, 0));
    }

    public DocumentLoader(
            ArticleRepository articleRepository,
            CoroutineScope coroutineScope,
            MutableLiveData mutableLiveData,
            ValueWrapper docId,
            MutableLiveData clinicIdLiveData,
            List clinicIds) {
        super();
        this.mode = 1;
        Intrinsics.checkNotNullParameter(articleRepository, "repo");
        Intrinsics.checkNotNullParameter(coroutineScope, "scope");
        Intrinsics.checkNotNullParameter(mutableLiveData, "statusLD");
        Intrinsics.checkNotNullParameter(docId, "docId");
        Intrinsics.checkNotNullParameter(clinicIdLiveData, "clinicIdLD");
        this.repository = articleRepository;
        this.scope = coroutineScope;
        this.statusLiveData = mutableLiveData;
        this.docId = docId;
        this.clinicIdLiveData = clinicIdLiveData;
        this.clinicIdList = clinicIds;
        this.job = JobKt.Job(null);
        // Index 2 tells the article loader apart from the discussion loader, but onInvalidated
        // ignores it just as it ignores 0.
        addInvalidatedCallback(new IndexedItem(this, 2));
    }

    private void notifyLoading(PageKeyedDataSource.LoadInitialParams documentSnapshot, PageKeyedDataSource.LoadInitialCallback directory) {}

    private void notifyError(PageKeyedDataSource.LoadInitialParams documentSnapshot, PageKeyedDataSource.LoadInitialCallback directory) {}

    @Override
    public void onInserted(PageKeyedDataSource.LoadInitialParams documentSnapshot, PageKeyedDataSource.LoadInitialCallback directory) {
        switch (this.mode) {
            case 0:
                // Placing this.job in the launch context replaces the scope's Job, so invalidating
                // the source cancels this write. The lambda passes the params, the callback and
                // its continuation to writeFirestore.
                BuildersKt.launch(this.scope, this.job, CoroutineStart.DEFAULT, (scope, cont) -> FirestoreWriteContinuationKt.writeFirestore(this, documentSnapshot, directory, (Continuation) cont));
                return;
            default:
                LoadingState loading = new LoadingState(null, 3);
                // postValue can be called from any thread but delivers the value later on the main
                // thread. Observers may therefore see this status after the coroutine below has
                // already started, and if two values are posted before delivery, only the later
                // one arrives.
                this.statusLiveData.postValue(loading);
                // Built with this loader, the initial params and the callback, then launched as
                // the block under this loader's job, so invalidation cancels it too.
                UpdateDocumentCoroutine updateDocumentCoroutine =
                        new UpdateDocumentCoroutine(this, documentSnapshot, directory, null);
                BuildersKt.launch(this.scope, this.job, CoroutineStart.DEFAULT, updateDocumentCoroutine);
                return;
        }
    }

    @Override
    public void onModified(PageKeyedDataSource.LoadParams documentSnapshot, PageKeyedDataSource.LoadCallback directory) {
        // Modifications need no handling in either mode.
    }

    @Override
    public void onRemoved(PageKeyedDataSource.LoadParams documentKey, PageKeyedDataSource.LoadCallback directory) {
        switch (this.mode) {
            case 0:
                // Same arrangement as onInserted's mode 0, but the following-page params go to
                // writeCollection.
                BuildersKt.launch(this.scope, this.job, CoroutineStart.DEFAULT, (scope, cont) -> CollectionWriteContinuationKt.writeCollection(this, documentKey, directory, (Continuation) cont));
                return;
            default:
                LoadingState loading = new LoadingState(null, 3);
                // Posted before the launch, with the same delayed, last-value-wins delivery as in
                // onInserted.
                this.statusLiveData.postValue(loading);
                SetDocumentCoroutine setDocumentCoroutine =
                        new SetDocumentCoroutine(this, documentKey, directory, null);
                // Runs under this.job, so invalidating the source cancels it just like the initial
                // load.
                BuildersKt.launch(this.scope, this.job, CoroutineStart.DEFAULT, setDocumentCoroutine);
                return;
        }
    }
}
