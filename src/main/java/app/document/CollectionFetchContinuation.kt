package app.document

import Q5.a_2
import app.data.DataSource
import app.discussion.DiscussionRepository
import app.worker.DocumentRef

/**
 * Replay variant for a DocumentRef: no local changes are passed, and collection uses index 3.
 */
internal suspend fun DiscussionLoader.fetchCollection(
    collectionRef: DocumentRef,
    dataSource: DataSource
) {
    ((repository as DiscussionRepository).loadDiscussionReplay(
        a_2.P0(discussId.value, ""),
        collectionRef.document,
        null
    )).collect(ResultCollector(statusLiveData, dataSource, this, 3))
}
