package app.document

import androidx.paging.PageKeyedDataSource
import app.consultation.model.SnapshotItem
import app.discussion.DiscussionRepository
import app.injection.ErrorEvent
import app.injection.IdleEvent
import app.injection.Result
import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.first

/**
 * Casting repository to DiscussionRepository throws ClassCastException for any other type. The
 * first page (the paging library's loadInitial); an empty one posts ErrorEvent tag 110, the
 * screen's empty text.
 */
internal suspend fun DocumentLoader.writeFirestore(
    params: PageKeyedDataSource.LoadInitialParams<*>,
    callback: PageKeyedDataSource.LoadInitialCallback<Any?, Any?>
) {
    val page = discussionPage(null, params.requestedLoadSize) ?: return
    if (page.first.isEmpty()) {
        statusLiveData.postValue(ErrorEvent("", 110))
    }
    callback.onResult(page.first, null, page.second)
}

/** One page of discussions after [cursor] for the loader's user and clinic, minus the blocked writers. */
internal suspend fun DocumentLoader.discussionPage(cursor: DocumentSnapshot?, size: Int): Pair<List<Any?>, DocumentSnapshot?>? {
    val result = (repository as DiscussionRepository).loadDiscussions(
        size,
        cursor,
        docId.value,
        clinicIdLiveData.value as String?,
        null,
        clinicIdList as List<*>
    ).first() as Result<*>
    if (!result.isSuccess()) {
        statusLiveData.postValue(ErrorEvent(result.errorMessage ?: "", result.errorCode))
        return null
    }
    val item = result.getOrNull() as SnapshotItem?
    @Suppress("UNCHECKED_CAST")
    val list = item?.data as List<Any?>? ?: emptyList()
    setLastSnapshot(item?.snapshot)
    statusLiveData.postValue(IdleEvent(0))
    return Pair(list, if (list.isEmpty()) null else item?.snapshot)
}
