package app.document;

import app.coroutines.CoroutineLauncher;
import app.coroutines.CoroutineScope;
import app.coroutines.Job;

import app.injection.LoadingState;
import app.injection.ValueWrapper;

import app.discussion.ArticleRepository;
import app.discussion.DiscussionRepository;

import android.support.v4.media.session.a_2;

import androidx.lifecycle.U_2;

import app.results.ResultFactory;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.worker.DocumentRef;

import K3.DocumentBinder;

import app.checks.Intrinsics;

import app.snapshot.DocumentSnapshotHolder;
import app.source.DataSource;

import app.status.SetDocumentCoroutine;
import app.status.UpdateDocumentCoroutine;

/**
 * One listener class with two behaviours picked by mode. Mode 0 works with a DiscussionRepository
 * and mode 1 with an ArticleRepository. Inserts and removals are routed by mode, and modifications
 * are ignored. Each instance adds itself to listeners during construction.
 */
public final class DocumentLoader extends DocumentBinder {

    public final int mode;
    public final Object repository;
    public final CoroutineScope scope;
    public final U_2 statusLiveData;
    public final ValueWrapper docId;
    public final U_2 clinicIdLiveData;
    public final Object clinicIdList;
    public final Job job;

    public DocumentLoader(
            DiscussionRepository discussionRepository,
            CoroutineScope coroutineScope,
            U_2 mutableLiveData,
            ValueWrapper docId,
            U_2 clinicIdLiveData,
            List clinicIds) {
        super();
        // The mode is set before the null checks, so a failed check never leaves it unassigned.
        this.mode = 0;
        Intrinsics.checkParameterNotNull(discussionRepository, "repo");
        Intrinsics.checkParameterNotNull(coroutineScope, "scope");
        Intrinsics.checkParameterNotNull(mutableLiveData, "statusLD");
        Intrinsics.checkParameterNotNull(docId, "docId");
        Intrinsics.checkParameterNotNull(clinicIdLiveData, "clinicIdLD");
        this.repository = discussionRepository;
        this.scope = coroutineScope;
        this.statusLiveData = mutableLiveData;
        this.docId = docId;
        this.clinicIdLiveData = clinicIdLiveData;
        this.clinicIdList = clinicIds;
        // The job is created before the loader adds itself to listeners, so it exists before any
        // callback can reach this instance. Every coroutine this loader launches is given this
        // job.
        this.job = CoroutineLauncher.createJob();
        ((CopyOnWriteArrayList) listeners).add(new IndexedItem(this, 0));
    }

    public DocumentLoader(
            ArticleRepository articleRepository,
            CoroutineScope coroutineScope,
            U_2 mutableLiveData,
            ValueWrapper docId,
            U_2 clinicIdLiveData,
            List clinicIds) {
        super();
        this.mode = 1;
        Intrinsics.checkParameterNotNull(articleRepository, "repo");
        Intrinsics.checkParameterNotNull(coroutineScope, "scope");
        Intrinsics.checkParameterNotNull(mutableLiveData, "statusLD");
        Intrinsics.checkParameterNotNull(docId, "docId");
        Intrinsics.checkParameterNotNull(clinicIdLiveData, "clinicIdLD");
        this.repository = articleRepository;
        this.scope = coroutineScope;
        this.statusLiveData = mutableLiveData;
        this.docId = docId;
        this.clinicIdLiveData = clinicIdLiveData;
        this.clinicIdList = clinicIds;
        // This constructor registers with index 2, and the mode 0 constructor registers with index
        // 0.
        this.job = CoroutineLauncher.createJob();
        ((CopyOnWriteArrayList) listeners).add(new IndexedItem(this, 2));
    }

    private void notifyLoading(DocumentSnapshotHolder documentSnapshot, DataSource directory) {}

    private void notifyError(DocumentSnapshotHolder documentSnapshot, DataSource directory) {}

    @Override
    public void onInserted(DocumentSnapshotHolder documentSnapshot, DataSource directory) {
        // Mode 0 launches the write continuation without touching the status. Any other mode posts
        // a loading state first.
        switch (this.mode) {
            case 0:
                FirestoreWriteContinuation firestoreWriteContinuation =
                        new FirestoreWriteContinuation(this, documentSnapshot, directory, null);
                CoroutineLauncher.launch(this.scope, this.job, null, firestoreWriteContinuation, 2);
                return;
            default:
                // The loading state is posted before the launch, so it is in place before the
                // coroutine starts.
                LoadingState loading = ResultFactory.create(3, null);
                a_2.G(this.statusLiveData, loading);
                UpdateDocumentCoroutine updateDocumentCoroutine =
                        new UpdateDocumentCoroutine(this, documentSnapshot, directory, null);
                CoroutineLauncher.launch(this.scope, this.job, null, updateDocumentCoroutine, 2);
                return;
        }
    }

    @Override
    public void onModified(DocumentSnapshotHolder documentSnapshot, DataSource directory) {
        // Modifications need no handling in either mode.
    }

    @Override
    public void onRemoved(DocumentRef documentKey, DataSource directory) {
        // Removals carry only the document key, not a snapshot. They are routed the same way as
        // inserts.
        switch (this.mode) {
            case 0:
                CollectionWriteContinuation collectionWriteContinuation =
                        new CollectionWriteContinuation(this, documentKey, directory, null);
                CoroutineLauncher.launch(this.scope, this.job, null, collectionWriteContinuation, 2);
                return;
            default:
                // As with inserts, status is set to loading before the coroutine is launched.
                LoadingState loading = ResultFactory.create(3, null);
                a_2.G(this.statusLiveData, loading);
                SetDocumentCoroutine setDocumentCoroutine =
                        new SetDocumentCoroutine(this, documentKey, directory, null);
                CoroutineLauncher.launch(this.scope, this.job, null, setDocumentCoroutine, 2);
                return;
        }
    }
}
