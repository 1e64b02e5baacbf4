package app.document;

import app.coroutines.CoroutineLauncher;
import app.coroutines.CoroutineScope;

import app.injection.LoadingState;
import app.injection.ValueWrapper;

import app.discussion.DataRepository;
import app.discussion.DiscussionRepository;

import android.support.v4.media.session.a_2;

import androidx.lifecycle.U_2;

import app.results.ResultFactory;

import app.worker.DocumentRef;

import K3.DocumentBinder;

import app.checks.Intrinsics;

import app.snapshot.DocumentSnapshotHolder;
import app.source.DataSource;

import app.status.FetchCollectionCoroutine;
import app.status.FetchDocumentCoroutine;

/**
 * Two behaviours picked by mode. Mode 0 works with a DiscussionRepository and mode 1 with a
 * DataRepository. Unlike DocumentLoader, it holds no job of its own, passes null where a job would
 * go, and does not add itself to listeners.
 */
public final class DiscussionLoader extends DocumentBinder {

    public final int mode;
    public final Object repository;
    public final CoroutineScope scope;
    public final U_2 statusLiveData;
    public final ValueWrapper discussId;

    public DiscussionLoader(
            DiscussionRepository discussionRepository,
            CoroutineScope coroutineScope,
            U_2 mutableLiveData,
            ValueWrapper discussId) {
        super();
        this.mode = 0;
        Intrinsics.checkParameterNotNull(discussionRepository, "repo");
        Intrinsics.checkParameterNotNull(coroutineScope, "scope");
        Intrinsics.checkParameterNotNull(mutableLiveData, "statusLD");
        Intrinsics.checkParameterNotNull(discussId, "discussId");
        this.repository = discussionRepository;
        this.scope = coroutineScope;
        this.statusLiveData = mutableLiveData;
        this.discussId = discussId;
    }

    public DiscussionLoader(
            DataRepository dataRepository,
            CoroutineScope coroutineScope,
            U_2 mutableLiveData,
            ValueWrapper discussId) {
        super();
        // The mode is set before the null checks, as in the other constructor.
        this.mode = 1;
        Intrinsics.checkParameterNotNull(dataRepository, "repo");
        Intrinsics.checkParameterNotNull(coroutineScope, "scope");
        Intrinsics.checkParameterNotNull(mutableLiveData, "statusLD");
        // In this mode a null discussId is reported under the name "docId".
        Intrinsics.checkParameterNotNull(discussId, "docId");
        this.repository = dataRepository;
        this.scope = coroutineScope;
        this.statusLiveData = mutableLiveData;
        this.discussId = discussId;
    }

    private void notifyDiscussionLoading(
            DocumentSnapshotHolder documentSnapshot, DataSource directory) {}

    private void notifyDiscussionError(
            DocumentSnapshotHolder documentSnapshot, DataSource directory) {}

    @Override
    public void onInserted(DocumentSnapshotHolder documentSnapshot, DataSource directory) {
        // Mode 0 launches the fetch without touching the status. Any other mode posts a loading
        // state first.
        switch (this.mode) {
            case 0:
                DocumentFetchContinuation documentFetchContinuation =
                        new DocumentFetchContinuation(this, documentSnapshot, directory, null);
                CoroutineLauncher.launch(this.scope, null, null, documentFetchContinuation, 3);
                return;
            default:
                // The loading state is posted before the launch, so observers see it before the
                // fetch starts.
                LoadingState loading = ResultFactory.create(3, null);
                a_2.G(this.statusLiveData, loading);
                FetchDocumentCoroutine fetchDocumentCoroutine =
                        new FetchDocumentCoroutine(this, documentSnapshot, directory, null);
                CoroutineLauncher.launch(this.scope, null, null, fetchDocumentCoroutine, 3);
                return;
        }
    }

    @Override
    public void onModified(DocumentSnapshotHolder documentSnapshot, DataSource directory) {
        // Modifications need no handling in either mode.
    }

    @Override
    public void onRemoved(DocumentRef documentKey, DataSource directory) {
        // Removals pass only the document key to the continuation. They are routed the same way as
        // inserts.
        switch (this.mode) {
            case 0:
                CollectionFetchContinuation collectionFetchContinuation =
                        new CollectionFetchContinuation(this, documentKey, directory, null);
                CoroutineLauncher.launch(this.scope, null, null, collectionFetchContinuation, 3);
                return;
            default:
                // Status goes to loading before the collection fetch is launched.
                LoadingState loading = ResultFactory.create(3, null);
                a_2.G(this.statusLiveData, loading);
                FetchCollectionCoroutine fetchCollectionCoroutine =
                        new FetchCollectionCoroutine(this, documentKey, directory, null);
                CoroutineLauncher.launch(this.scope, null, null, fetchCollectionCoroutine, 3);
                return;
        }
    }
}
