package app.document

import Q5.a_2
import app.data.DataSource
import app.discussion.DiscussionRepository
import app.paging.DocumentSnapshotHolder

/**
 * Replays the discussion for discussId.value with the snapshot's document and local changes,
 * collected with index 2.
 */
internal suspend fun DiscussionLoader.fetchDocument(
    snapshotHolder: DocumentSnapshotHolder,
    dataSource: DataSource
) {
    ((repository as DiscussionRepository).loadDiscussionReplay(
        a_2.P0(discussId.value, ""),
        snapshotHolder.document,
        snapshotHolder.localChanges
    )).collect(ResultCollector(statusLiveData, dataSource, this, 2))
}
