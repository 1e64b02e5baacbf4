/*
 * Paged source for clinic search results, built from a repository, a coroutine scope, a status
 * LiveData, wrapped clinic id and query values, two flags and a transformer. A LoadInitialParams
 * request arrives in onInserted and a LoadParams request in onRemoved. Each posts a loading state
 * to statusLiveData and launches a coroutine that runs the matching block from DocumentBlocksKt
 * with the params and the paging callback. onModified starts no work.
 */
package app.status;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;
import K3.DocumentBinder;
import app.document.DocumentBinder3;
import app.discussion.DataRepository;
import app.injection.LoadingState;
import app.injection.ValueWrapper;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ClinicSearchSource extends DocumentBinder {
    public final boolean autoRetry;
    public final ValueWrapper clinicId;
    public final Job job;
    public final DataRepository repo;
    public final CoroutineScope scope;
    public final ValueWrapper searchQuery;
    public final boolean showProgress;
    public final MutableLiveData statusLiveData;
    public final Function1 transformer;

    public ClinicSearchSource(DataRepository dataRepository, CoroutineScope coroutineScope, MutableLiveData mutableLiveData, ValueWrapper valueWrapper, ValueWrapper valueWrapper2, boolean z, boolean z2, Function1 function1) {
        // Each reference argument is checked here, so a null fails at construction instead of
        // inside a later load.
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
        // Created without a parent. Every launch below passes it as its context Job, so cancelling
        // it cancels all in-flight loads of this source.
        this.job = JobKt.Job(null);
        DocumentBinder3 documentBinder3 = new DocumentBinder3(this, 3);
        // Registered in the constructor, so the callback is attached before any load can run.
        addInvalidatedCallback(documentBinder3);
    }

    @Override // K3.DocumentBinder
    public final void onInserted(PageKeyedDataSource.LoadInitialParams documentSnapshotHolder, PageKeyedDataSource.LoadInitialCallback dataSource) {
        LoadingState this_loading = new LoadingState(null, 3);
        MutableLiveData mutableLiveData = this.statusLiveData;
        // postValue is used so the status can be posted from whatever thread the paging library
        // calls this on.
        mutableLiveData.postValue(this_loading);
        // The coroutine's scope argument is unused, and the continuation is handed straight to the
        // suspending block.
        BuildersKt.launch(this.scope, this.job, CoroutineStart.DEFAULT, (scope, cont) -> DocumentBlocksKt.insertedDocumentBlock(this, documentSnapshotHolder, dataSource, (Continuation) cont));
    }

    @Override // K3.DocumentBinder
    public final void onModified(PageKeyedDataSource.LoadParams documentSnapshotHolder, PageKeyedDataSource.LoadCallback dataSource) {
    }

    @Override // K3.DocumentBinder
    public final void onRemoved(PageKeyedDataSource.LoadParams documentRef, PageKeyedDataSource.LoadCallback dataSource) {
        LoadingState this_loading = new LoadingState(null, 3);
        MutableLiveData mutableLiveData = this.statusLiveData;
        mutableLiveData.postValue(this_loading);
        // Runs under the same job as the initial load, so one cancellation covers both kinds of
        // request.
        BuildersKt.launch(this.scope, this.job, CoroutineStart.DEFAULT, (scope, cont) -> DocumentBlocksKt.removedDocumentBlock(this, documentRef, dataSource, (Continuation) cont));
    }
}
