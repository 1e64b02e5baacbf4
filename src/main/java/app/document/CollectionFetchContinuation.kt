package app.document

import androidx.paging.PageKeyedDataSource
import com.google.firebase.firestore.DocumentSnapshot

/**
 * The page of replies after the key (the paging library's loadAfter), as fetchDocument loads the first.
 */
internal suspend fun DiscussionLoader.fetchCollection(
    collectionRef: PageKeyedDataSource.LoadParams<*>,
    dataSource: PageKeyedDataSource.LoadCallback<Any?, Any?>
) {
    val page = replayPage(collectionRef.key as DocumentSnapshot?, collectionRef.requestedLoadSize) ?: return
    dataSource.onResult(page.first, page.second)
}
