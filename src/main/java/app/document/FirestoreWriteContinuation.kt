package app.document

import app.data.DataSource
import app.discussion.DiscussionRepository
import app.paging.DocumentSnapshotHolder

/**
 * Casting repository to DiscussionRepository throws ClassCastException for any other type; results
 * are collected with index 0.
 */
internal suspend fun DocumentLoader.writeFirestore(
    snapshotHolder: DocumentSnapshotHolder,
    dataSource: DataSource
) {
    ((repository as DiscussionRepository).loadDiscussions(
        snapshotHolder.document,
        snapshotHolder.localChanges,
        docId.value,
        clinicIdLiveData.value,
        null,
        clinicIdList
    )).collect(ResultCollector(statusLiveData, dataSource, this, 0))
}
