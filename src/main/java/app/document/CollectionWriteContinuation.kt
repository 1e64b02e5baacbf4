package app.document

import app.data.DataSource
import app.discussion.DiscussionRepository
import app.worker.DocumentRef

/**
 * Same load as writeFirestore, but from a DocumentRef, so local changes are passed as null.
 */
internal suspend fun DocumentLoader.writeCollection(
    collectionRef: DocumentRef,
    dataSource: DataSource
) {
    ((repository as DiscussionRepository).loadDiscussions(
        collectionRef.document,
        null,
        docId.value,
        clinicIdLiveData.value,
        null,
        clinicIdList
    )).collect(ResultCollector(statusLiveData, dataSource, this, 1))
}
