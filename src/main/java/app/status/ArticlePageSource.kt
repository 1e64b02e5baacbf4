package app.status

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import app.consultation.model.SnapshotItem
import app.discussion.ArticleRepository
import app.injection.ErrorEvent
import app.injection.IdleEvent
import app.injection.LoadingState
import app.injection.TaggedEvent
import K3.DocumentBinder
import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Pages of articles (ArticleRepository.queryArticles) for the writer in docId and the clinic in
 * clinicId, without the writers in blockedUsers, as ClinicSearchSource pages doctors: loading is
 * posted before each page, an empty first page posts ErrorEvent tag 110 (the screens' empty
 * text), a failure its message and code.
 */
class ArticlePageSource(
    @JvmField val repo: ArticleRepository,
    @JvmField val scope: CoroutineScope,
    @JvmField val statusLiveData: MutableLiveData<TaggedEvent>,
    @JvmField val docId: String?,
    @JvmField val clinicId: String?,
    @JvmField val blockedUsers: List<String>,
) : DocumentBinder() {
    private val job = Job()

    override fun onInserted(doc: PageKeyedDataSource.LoadInitialParams<*>, s: PageKeyedDataSource.LoadInitialCallback<*, *>) {
        statusLiveData.postValue(LoadingState(null as Any?, 3))
        scope.launch(job) {
            val page = fetchPage(null, doc.requestedLoadSize) ?: return@launch
            if (page.first.isEmpty()) statusLiveData.postValue(ErrorEvent("", 110))
            @Suppress("UNCHECKED_CAST")
            (s as PageKeyedDataSource.LoadInitialCallback<Any?, Any?>).onResult(page.first, null, page.second)
        }
    }

    override fun onModified(doc: PageKeyedDataSource.LoadParams<*>, s: PageKeyedDataSource.LoadCallback<*, *>) {
    }

    override fun onRemoved(doc: PageKeyedDataSource.LoadParams<*>, s: PageKeyedDataSource.LoadCallback<*, *>) {
        statusLiveData.postValue(LoadingState(null as Any?, 3))
        scope.launch(job) {
            val page = fetchPage(doc.key as DocumentSnapshot?, doc.requestedLoadSize) ?: return@launch
            @Suppress("UNCHECKED_CAST")
            (s as PageKeyedDataSource.LoadCallback<Any?, Any?>).onResult(page.first, page.second)
        }
    }

    /** One page, with the next page's key (null after the last). */
    @Suppress("UNCHECKED_CAST")
    private suspend fun fetchPage(cursor: DocumentSnapshot?, size: Int): Pair<List<Any?>, DocumentSnapshot?>? {
        val result = repo.queryArticles(size, cursor, docId, clinicId, blockedUsers)
        if (!result.isSuccess()) {
            statusLiveData.postValue(ErrorEvent(result.errorMessage ?: "", result.errorCode))
            return null
        }
        val item = result.getOrNull() as SnapshotItem?
        val list = (item?.data as List<Any?>?).orEmpty()
        setLastSnapshot(item?.snapshot)
        statusLiveData.postValue(IdleEvent(0))
        return Pair(list, if (list.isEmpty()) null else item?.snapshot)
    }
}
