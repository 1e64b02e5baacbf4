package app.discussion

import app.consultation.ChatRoom
import app.consultation.Discuss
import app.consultation.TextMessage
import app.firestore.toChatRoom
import app.firestore.toClinic
import app.firestore.toDiscuss
import app.firestore.toMessageWithReceiver
import app.firestore.toTextMessage
import app.injection.FailureResult
import app.injection.Result
import app.messages.MessageWithReceiver
import app.result.successResult as pagedResult
import app.query.DocResult
import app.query.ErrorModel
import com.solletor.tabibipatients.data.model.Clinic
import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull
import java.util.Date
import kotlin.reflect.KClass

/**
 * Turns each page of documents into Discuss items and drops those whose id is in filterIds. If a
 * non-empty page ends up entirely filtered out, it fetches the following page instead, so a page
 * with zero results is only shown when the source itself returned none. Emits exactly one result
 * downstream per incoming value.
 */
class SnapshotCollector(
    private val downstream: FlowCollector<Result<Any?>>,
    private val mapper: DiscussionRepository,
    private val kind: Int,
    private val userId: String?,
    private val name: String?,
    private val date: Date?,
    private val filterIds: List<String>
) : FlowCollector<Result<DocResult>>
{
    override suspend fun emit(value: Result<DocResult>) {
        val result: Result<Any?> =
            if (!value.isSuccess) {
                // A failure passes its raw value through unchanged, so the error reaches
                // downstream as the list type.
                Result(value.rawValue)
            } else {
                val response: DocResult? = value.getOrNull()
                // Null documents lead to an empty list, not a failure.
                val docs = response?.documents?.toList<DocumentSnapshot>()
                val discussions: List<Discuss> =
                    if (docs != null) {
                        val data: List<Discuss> = docs.map {
                            val type: KClass<*> = Discuss::class
                            when (type) {
                                TextMessage::class -> it.toTextMessage() as Discuss
                                MessageWithReceiver::class -> it.toMessageWithReceiver() as Discuss
                                ChatRoom::class -> it.toChatRoom() as Discuss
                                Clinic::class -> it.toClinic() as Discuss
                                Discuss::class -> it.toDiscuss()
                                else -> error(Discuss::class.java.simpleName + " class not supported in parsing yet.")
                            }
                        }

                        // The discussions whose writers are not in [filterIds], the blocked users
                        if (filterIds.isNotEmpty())
                            // An empty filterIds keeps every document. The contains check scans
                            // the list once per document.
                            data.filterNot { filterIds.contains(it.userId) }
                        else
                            data
                    } else {
                        emptyList()
                    }

                // Null docs: an empty page with no last document. Empty docs: the source is
                // exhausted, so an empty page is emitted. Any survivors: emitted with the page's
                // last document as the paging cursor.
                if (docs == null || docs.isEmpty() || discussions.isNotEmpty()) {
                    pagedResult(discussions, lastDocument = docs?.lastOrNull())
                } else {
                    // Every discussion on this page was filtered out: load the following page
                    val snapshot = docs.lastOrNull()
                    // Loading continues after this page's last document with the same filterIds.
                    // For example, 10 documents all in filterIds lead to a load starting after the
                    // 10th. Only the first emission is used. A flow that completes without
                    // emitting becomes the "Discuss null" failure.
                    mapper.loadDiscussions(
                        kind,
                        snapshot,
                        userId,
                        name,
                        date,
                        filterIds
                    ).firstOrNull() as Result<Any?>?
                        ?: Result(FailureResult(ErrorModel(-1, "Discuss null", null)))
                }
            }
        downstream.emit(result)
    }
}
