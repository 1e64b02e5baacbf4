package app.status

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import app.consultation.model.SnapshotItem
import app.discussion.DataRepository
import app.injection.ErrorEvent
import app.injection.IdleEvent
import app.injection.LoadingState
import app.injection.TaggedEvent
import app.injection.ValueWrapper
import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Pages of one doctor's ratings (docs/{docId}/users_ratings) read through
 * DataRepository.fetchUsersRatings, each next page after the last document of the one before, as
 * ClinicSearchSource pages doctors. Loading is posted before each page; an empty first page posts
 * ErrorEvent tag 110 (the screen's empty text); a failure posts its message and code.
 */
class UsersRatingsSource(
    private val repo: DataRepository,
    private val scope: CoroutineScope,
    private val statusLiveData: MutableLiveData<TaggedEvent>,
    private val docId: ValueWrapper,
) : PageKeyedDataSource<DocumentSnapshot, Any?>() {

    override fun loadInitial(params: LoadInitialParams<DocumentSnapshot>, callback: LoadInitialCallback<DocumentSnapshot, Any?>) {
        statusLiveData.postValue(LoadingState(null as Any?, 3))
        scope.launch {
            val page = fetchPage(null, params.requestedLoadSize) ?: return@launch
            if (page.first.isEmpty()) {
                statusLiveData.postValue(ErrorEvent("", 110))
            }
            callback.onResult(page.first, null, page.second)
        }
    }

    override fun loadAfter(params: LoadParams<DocumentSnapshot>, callback: LoadCallback<DocumentSnapshot, Any?>) {
        statusLiveData.postValue(LoadingState(null as Any?, 3))
        scope.launch {
            val page = fetchPage(params.key, params.requestedLoadSize) ?: return@launch
            callback.onResult(page.first, page.second)
        }
    }

    override fun loadBefore(params: LoadParams<DocumentSnapshot>, callback: LoadCallback<DocumentSnapshot, Any?>) {
    }

    /** One page of ratings, with the next page's key (null after the last). */
    private suspend fun fetchPage(cursor: DocumentSnapshot?, size: Int): Pair<List<Any?>, DocumentSnapshot?>? {
        val result = repo.fetchUsersRatings(docId.value ?: "", size, cursor)
        if (!result.isSuccess()) {
            statusLiveData.postValue(ErrorEvent(result.errorMessage ?: "", result.errorCode))
            return null
        }
        val item = result.getOrNull() as SnapshotItem?
        val list = item?.data as List<Any?>? ?: emptyList()
        statusLiveData.postValue(IdleEvent(0))
        return Pair(list, if (list.isEmpty()) null else item?.snapshot)
    }
}
