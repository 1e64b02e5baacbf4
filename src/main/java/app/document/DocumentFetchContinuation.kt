package app.document

import androidx.paging.PageKeyedDataSource
import app.consultation.model.SnapshotItem
import app.discussion.DiscussionRepository
import app.injection.ErrorEvent
import app.injection.IdleEvent
import app.injection.Result
import app.ui.util.UiHelpers
import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.first

/**
 * The first page of the replies of the discussion discussId.value (the paging library's
 * loadInitial); an empty one posts ErrorEvent tag 110, the screen's empty text.
 */
internal suspend fun DiscussionLoader.fetchDocument(
    snapshotHolder: PageKeyedDataSource.LoadInitialParams<*>,
    dataSource: PageKeyedDataSource.LoadInitialCallback<Any?, Any?>
) {
    val page = replayPage(null, snapshotHolder.requestedLoadSize) ?: return
    if (page.first.isEmpty()) {
        statusLiveData.postValue(ErrorEvent("", 110))
    }
    dataSource.onResult(page.first, null, page.second)
}

/** One page of replies, newest first, after [cursor]; with the next page's key (null after the last). */
internal suspend fun DiscussionLoader.replayPage(cursor: DocumentSnapshot?, size: Int): Pair<List<Any?>, DocumentSnapshot?>? {
    val result = ((repository as DiscussionRepository).loadDiscussionReplay(
        UiHelpers.stringOrDefault(discussId.value, ""),
        size,
        cursor
    )).first() as Result<*>
    if (!result.isSuccess()) {
        statusLiveData.postValue(ErrorEvent(result.errorMessage ?: "", result.errorCode))
        return null
    }
    val item = result.getOrNull() as SnapshotItem?
    @Suppress("UNCHECKED_CAST")
    val list = item?.data as List<Any?>? ?: emptyList()
    setLastSnapshot(item?.snapshot)
    statusLiveData.postValue(IdleEvent(0))
    return Pair(list, if (list.size < size) null else item?.snapshot)
}
