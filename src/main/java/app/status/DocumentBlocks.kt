package app.status

import androidx.paging.PageKeyedDataSource
import app.injection.ErrorEvent
import app.injection.IdleEvent
import app.consultation.model.SnapshotItem
import com.google.firebase.firestore.DocumentSnapshot

/**
 * The two loads ClinicSearchSource launches: the first page of doctors (the paging library's
 * loadInitial) and each next page (loadAfter), read through DataRepository.fetchDoctorsPage for the
 * source's clinic. An empty first page posts ErrorEvent tag 110, which the screens show as their
 * empty text; a failure posts its message and code.
 */
suspend fun insertedDocumentBlock(
    source: ClinicSearchSource,
    params: PageKeyedDataSource.LoadInitialParams<*>,
    callback: PageKeyedDataSource.LoadInitialCallback<Any?, Any?>,
) {
    val page = fetchPage(source, null, params.requestedLoadSize) ?: return
    if (page.first.isEmpty()) {
        source.statusLiveData.postValue(ErrorEvent("", 110))
    }
    callback.onResult(page.first, null, page.second)
}

suspend fun removedDocumentBlock(
    source: ClinicSearchSource,
    params: PageKeyedDataSource.LoadParams<*>,
    callback: PageKeyedDataSource.LoadCallback<Any?, Any?>,
) {
    val page = fetchPage(source, params.key as DocumentSnapshot?, params.requestedLoadSize) ?: return
    callback.onResult(page.first, page.second)
}

/** One page mapped by the source's transformer, with the next page's key (null after the last). */
@Suppress("UNCHECKED_CAST")
private suspend fun fetchPage(source: ClinicSearchSource, cursor: DocumentSnapshot?, size: Int): Pair<List<Any?>, DocumentSnapshot?>? {
    val result = source.repo.fetchDoctorsPage(cursor, size, source.clinicId.value, source.showProgress, source.autoRetry)
    if (!result.isSuccess()) {
        source.statusLiveData.postValue(ErrorEvent(result.errorMessage ?: "", result.errorCode))
        return null
    }
    val item = result.getOrNull() as SnapshotItem?
    val list = source.transformer.invoke(item?.data as List<Any?>? ?: emptyList<Any?>()) as List<Any?>
    source.setLastSnapshot(item?.snapshot)
    source.statusLiveData.postValue(IdleEvent(0))
    return Pair(list, if (list.isEmpty()) null else item?.snapshot)
}
