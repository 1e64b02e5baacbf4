/*
 * Runs the article paging loads for DocumentLoader. Each coroutine class starts a suspend block
 * when invoked; the block calls articlePage and hands the page to the paging callback. articlePage
 * queries ArticleRepository. On failure it posts the error and returns null, and then the callback
 * is not called. On success it stores the last snapshot, posts idle and returns the items with the
 * next page's key.
 */
package app.status

import androidx.paging.PageKeyedDataSource
import app.consultation.model.SnapshotItem
import app.discussion.ArticleRepository
import app.document.DocumentLoader
import app.injection.ErrorEvent
import app.injection.IdleEvent
import com.google.firebase.firestore.DocumentSnapshot
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * DocumentLoader's mode 1 (articles), the first page (the paging library's loadInitial): an empty
 * one posts ErrorEvent tag 110, the screen's empty text. The loader has posted loading before.
 */
class UpdateDocumentCoroutine(
    private val loader: DocumentLoader,
    private val params: PageKeyedDataSource.LoadInitialParams<*>,
    private val callback: PageKeyedDataSource.LoadInitialCallback<*, *>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * The block runs on the calling thread until it first suspends. It returns COROUTINE_SUSPENDED
     * then, or its result if it finishes at once. The scope is not used.
     */
    override fun invoke(scope: CoroutineScope, cont: Continuation<Unit>): Any? = (suspend {
        val page = loader.articlePage(null, params.requestedLoadSize)
        if (page != null) {
            // An empty first page still goes to the callback with a null next key, so the list
            // shows the empty text and stops paging.
            if (page.first.isEmpty()) {
                loader.statusLiveData.postValue(ErrorEvent("", 110))
            }
            @Suppress("UNCHECKED_CAST")
            (callback as PageKeyedDataSource.LoadInitialCallback<Any?, Any?>).onResult(page.first, null, page.second)
        }
    }).startCoroutineUninterceptedOrReturn(cont)
}

/** DocumentLoader's mode 1 (articles), the page after the key (the paging library's loadAfter). */
class SetDocumentCoroutine(
    private val loader: DocumentLoader,
    private val params: PageKeyedDataSource.LoadParams<*>,
    private val callback: PageKeyedDataSource.LoadCallback<*, *>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, cont: Continuation<Unit>): Any? = (suspend {
        // The key is the snapshot that articlePage returned as the next key for the page before.
        val page = loader.articlePage(params.key as DocumentSnapshot?, params.requestedLoadSize)
        if (page != null) {
            @Suppress("UNCHECKED_CAST")
            (callback as PageKeyedDataSource.LoadCallback<Any?, Any?>).onResult(page.first, page.second)
        }
    }).startCoroutineUninterceptedOrReturn(cont)
}

/** One page of articles after [cursor] by the writer in docId and the clinic, minus the blocked writers. */
@Suppress("UNCHECKED_CAST")
internal suspend fun DocumentLoader.articlePage(cursor: DocumentSnapshot?, size: Int): Pair<List<Any?>, DocumentSnapshot?>? {
    // The repository must be an ArticleRepository or the cast throws.
    val result = (repository as ArticleRepository).queryArticles(
        size, cursor, docId.value, clinicIdLiveData.value as String?, clinicIdList as List<String>
    )
    if (!result.isSuccess()) {
        statusLiveData.postValue(ErrorEvent(result.errorMessage ?: "", result.errorCode))
        return null
    }
    val item = result.getOrNull() as SnapshotItem?
    val list = (item?.data as List<Any?>?).orEmpty()
    // The last snapshot is stored even when the page is empty.
    setLastSnapshot(item?.snapshot)
    statusLiveData.postValue(IdleEvent(0))
    // An empty page gives a null key, which ends paging. For example, a page of 10 articles
    // returns its last snapshot, and the next loadAfter starts after it.
    return Pair(list, if (list.isEmpty()) null else item?.snapshot)
}
