package app.document

import androidx.paging.PageKeyedDataSource
import com.google.firebase.firestore.DocumentSnapshot

/**
 * Same load as writeFirestore, for the page after the key (the paging library's loadAfter).
 */
internal suspend fun DocumentLoader.writeCollection(
    params: PageKeyedDataSource.LoadParams<*>,
    callback: PageKeyedDataSource.LoadCallback<Any?, Any?>
) {
    val page = discussionPage(params.key as DocumentSnapshot?, params.requestedLoadSize) ?: return
    callback.onResult(page.first, page.second)
}
