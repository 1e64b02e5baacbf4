package app.status;

import androidx.lifecycle.U_2;
import K3.DocumentBinder;
import app.common.StatusProvider;
import app.discussion.DataRepository;
import app.document.DocumentBinder3;
import app.injection.LoadingState;
import app.injection.ValueWrapper;
import app.worker.DocumentRef;
import binding.DataSource;
import concurrency.CoroutineLauncher;
import concurrency.CoroutineScope;
import concurrency.Job;
import functions.Function1;
import internal.Intrinsics;
import snapshot.DocumentSnapshotHolder;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Reacts to document inserts and removals by posting a loading status and then running the
 * matching block in a coroutine.
 */
public final class ClinicSearchSource extends DocumentBinder {
    public final boolean autoRetry;
    public final ValueWrapper clinicId;
    public final Job job;
    public final DataRepository repo;
    public final CoroutineScope scope;
    public final ValueWrapper searchQuery;
    public final boolean showProgress;
    public final U_2 statusLiveData;
    public final Function1 transformer;

    public ClinicSearchSource(DataRepository dataRepository, CoroutineScope coroutineScope, U_2 mutableLiveData, ValueWrapper valueWrapper, ValueWrapper valueWrapper2, boolean z, boolean z2, Function1 function1) {
        Intrinsics.checkNotNullParameter(dataRepository, "repo");
        Intrinsics.checkNotNullParameter(coroutineScope, "scope");
        Intrinsics.checkNotNullParameter(mutableLiveData, "statusLD");
        Intrinsics.checkNotNullParameter(valueWrapper, "clinicId");
        Intrinsics.checkNotNullParameter(valueWrapper2, "search");
        Intrinsics.checkNotNullParameter(function1, "transformer");
        this.repo = dataRepository;
        this.scope = coroutineScope;
        this.statusLiveData = mutableLiveData;
        this.clinicId = valueWrapper;
        this.searchQuery = valueWrapper2;
        this.showProgress = z;
        this.autoRetry = z2;
        this.transformer = function1;
        // Every block this source launches runs under this one job.
        this.job = CoroutineLauncher.createJob();
        // A DocumentBinder3 for this source is added to the inherited listener list, so
        // registration happens as soon as the object is constructed.
        DocumentBinder3 documentBinder3 = new DocumentBinder3(this, 3);
        ((CopyOnWriteArrayList) listeners).add(documentBinder3);
    }

    @Override // K3.DocumentBinder
    public final void onInserted(DocumentSnapshotHolder documentSnapshotHolder, DataSource dataSource) {
        // Loading is posted before the block is launched, so observers see it before the block's
        // outcome.
        LoadingState this_loading = StatusProvider.async(3, null);
        U_2 mutableLiveData = this.statusLiveData;
        android.support.v4.media.session.a_2.G(mutableLiveData, this_loading);
        InsertedDocumentBlock insertedDocumentBlock = new InsertedDocumentBlock(this, documentSnapshotHolder, dataSource, null);
        CoroutineLauncher.launch(this.scope, this.job, null, insertedDocumentBlock, 2);
    }

    /**
     * Modifications are ignored, with no status change and no work launched.
     */
    @Override // K3.DocumentBinder
    public final void onModified(DocumentSnapshotHolder documentSnapshotHolder, DataSource dataSource) {
    }

    @Override // K3.DocumentBinder
    public final void onRemoved(DocumentRef documentRef, DataSource dataSource) {
        // Loading is posted before the block is launched, so observers see it before the block's
        // outcome.
        LoadingState this_loading = StatusProvider.async(3, null);
        U_2 mutableLiveData = this.statusLiveData;
        android.support.v4.media.session.a_2.G(mutableLiveData, this_loading);
        RemovedDocumentBlock removedDocumentBlock = new RemovedDocumentBlock(this, documentRef, dataSource, null);
        CoroutineLauncher.launch(this.scope, this.job, null, removedDocumentBlock, 2);
    }
}
