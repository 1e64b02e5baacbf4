/*
 * Answers a paged list's loads by launching coroutines that fetch from a repository, with the
 * behaviour chosen by a mode that the constructor fixes. The DiscussionRepository constructor sets
 * mode 0 and the DataRepository constructor sets mode 1, and both keep the repository, scope,
 * status LiveData and id wrapper in final fields. Initial loads arrive through onInserted and
 * following loads through onRemoved. In mode 0 each of them launches a fetch under a job that is a
 * child of the scope's job; in mode 1 each only builds a status value and starts no fetch.
 * onModified does nothing.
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

import app.discussion.DataRepository;
import app.discussion.DiscussionRepository;

import android.support.v4.media.session.a_2;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import app.result.ResultFactory;

import K3.DocumentBinder;

import kotlin.jvm.internal.Intrinsics;


public final class DiscussionLoader extends DocumentBinder {

    /**
     * Set once by the constructor: 0 for the DiscussionRepository one and 1 for the DataRepository
     * one. Both switches send every value other than 0 down the same path as 1.
     */
    public final int mode;
    /**
     * Holds whichever repository the constructor received, so its concrete type depends on mode
     * and any code reading it has to cast according to mode.
     */
    public final Object repository;
    public final CoroutineScope scope;
    public final MutableLiveData statusLiveData;
    /** Every page this source launches runs under this one job. */
    public final Job job;
    /**
     * The mode 1 constructor checks this argument under the name docId, but it is stored in this
     * same field.
     */
    public final ValueWrapper discussId;

    public DiscussionLoader(
            DiscussionRepository discussionRepository,
            CoroutineScope coroutineScope,
            MutableLiveData mutableLiveData,
            ValueWrapper discussId) {
        super();
        this.mode = 0;
        // Each argument is checked before any field is assigned, so a null argument throws and no
        // loader with some fields unset ever escapes.
        Intrinsics.checkNotNullParameter(discussionRepository, "repo");
        Intrinsics.checkNotNullParameter(coroutineScope, "scope");
        Intrinsics.checkNotNullParameter(mutableLiveData, "statusLD");
        Intrinsics.checkNotNullParameter(discussId, "discussId");
        this.repository = discussionRepository;
        this.scope = coroutineScope;
        // The scope's Job becomes the parent, so cancelling the scope also cancels every page
        // launched here, while cancelling this job leaves the scope running. If the scope's
        // context holds no Job, get returns null and the new job has no parent.
        this.job = JobKt.Job((Job) coroutineScope.getCoroutineContext().get(Job.Key));
        this.statusLiveData = mutableLiveData;
        this.discussId = discussId;
    }

    public DiscussionLoader(
            DataRepository dataRepository,
            CoroutineScope coroutineScope,
            MutableLiveData mutableLiveData,
            ValueWrapper discussId) {
        super();
        this.mode = 1;
        Intrinsics.checkNotNullParameter(dataRepository, "repo");
        Intrinsics.checkNotNullParameter(coroutineScope, "scope");
        Intrinsics.checkNotNullParameter(mutableLiveData, "statusLD");
        Intrinsics.checkNotNullParameter(discussId, "docId");
        this.repository = dataRepository;
        this.scope = coroutineScope;
        this.job = JobKt.Job((Job) coroutineScope.getCoroutineContext().get(Job.Key));
        this.statusLiveData = mutableLiveData;
        this.discussId = discussId;
    }

    private void notifyDiscussionLoading(
            PageKeyedDataSource.LoadInitialParams documentSnapshot, PageKeyedDataSource.LoadInitialCallback directory) {}

    private void notifyDiscussionError(
            PageKeyedDataSource.LoadInitialParams documentSnapshot, PageKeyedDataSource.LoadInitialCallback directory) {}

    @Override
    public void onInserted(PageKeyedDataSource.LoadInitialParams documentSnapshot, PageKeyedDataSource.LoadInitialCallback directory) {
        switch (this.mode) {
            case 0:
                // Passing this.job as the context puts it in place of the scope's Job, so the
                // coroutine becomes a child of this loader's job. The lambda hands the params, the
                // callback and its continuation to fetchDocument.
                BuildersKt.launch(this.scope, this.job, CoroutineStart.DEFAULT, (scope, cont) -> DocumentFetchContinuationKt.fetchDocument(this, documentSnapshot, directory, (Continuation) cont));
                return;
            default:
                // Mode 1 starts no fetch here. It builds a LoadingState through ResultFactory, and
                // the cast throws if create returns anything else. It then passes that value
                // together with the status LiveData to a_2.G.
                LoadingState loading = (LoadingState) ResultFactory.create(3, null);
                a_2.G(this.statusLiveData, loading);
                /* Left out: another version of the ratings pages (mode 1, DataRepository): DetailViewModelFactory pages the ratings through the built app/status/UsersRatingsSource
                FetchDocumentCoroutine fetchDocumentCoroutine =
                        new FetchDocumentCoroutine(this, documentSnapshot, directory, null);
                CoroutineLauncher.launch(this.scope, null, null, fetchDocumentCoroutine, 3);
                */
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
                // Uses the same launch pattern as onInserted, but passes the following-page params
                // to fetchCollection, so this load also runs under the loader's job and is
                // cancelled with it.
                BuildersKt.launch(this.scope, this.job, CoroutineStart.DEFAULT, (scope, cont) -> CollectionFetchContinuationKt.fetchCollection(this, documentKey, directory, (Continuation) cont));
                return;
            default:
                // As in onInserted, mode 1 only produces the status value and returns without
                // launching anything.
                LoadingState loading = (LoadingState) ResultFactory.create(3, null);
                a_2.G(this.statusLiveData, loading);
                /* Left out: another version of the ratings pages (mode 1), as above
                FetchCollectionCoroutine fetchCollectionCoroutine =
                        new FetchCollectionCoroutine(this, documentKey, directory, null);
                CoroutineLauncher.launch(this.scope, null, null, fetchCollectionCoroutine, 3);
                */
                return;
        }
    }
}
