package app.discussion

/* Left out: imports that only the wrapped lines below use
import app.alerts.AlertNotification
import app.banking.toBankAccount
import app.chat.ChatMessage
import app.clinics.toMedicalClinic
*/
import app.consultation.ChatRoom
/* Left out: imports that only the wrapped lines below use
import app.consultation.ChatThread
import app.consultation.Consultation
*/
import app.consultation.Discuss
/* Left out: imports that only the wrapped lines below use
import app.consultation.NotificationItem
import app.consultation.PatientRecord
import app.consultation.SentMessage
*/
import app.consultation.TextMessage
/* Left out: imports that only the wrapped lines below use
import app.consultation.TypedText
import app.doctors.toDoctorItem
import app.firestore.toAlertNotification
import app.firestore.toChatMessage
*/
import app.firestore.toChatRoom
/* Left out: imports that only the wrapped lines below use
import app.firestore.toChatThread
import app.firestore.toChildProfile
*/
import app.firestore.toClinic
/* Left out: imports that only the wrapped lines below use
import app.firestore.toConsultation
import app.firestore.toCurrentAccount
*/
import app.firestore.toDiscuss
/* Left out: imports that only the wrapped lines below use
import app.firestore.toDoctorProfile
*/
import app.firestore.toMessageWithReceiver
/* Left out: imports that only the wrapped lines below use
import app.firestore.toNote
import app.firestore.toNotificationItem
import app.firestore.toPatientRecord
import app.firestore.toPayment
import app.firestore.toReview
import app.firestore.toSentMessage
*/
import app.firestore.toTextMessage
/* Left out: imports that only the wrapped lines below use
import app.firestore.toTypedText
*/
import app.injection.FailureResult
import app.injection.Result
import app.messages.MessageWithReceiver
/* Left out: imports that only the wrapped lines below use
import app.messages.Note
*/
import app.result.successResult as pagedResult
/* Left out: imports that only the wrapped lines below use
import app.profile.BankAccount
import app.profile.Booking
import app.profile.ChildProfile
import app.profile.CurrentAccount
import app.consultation.DoctorItem
import app.profile.DoctorProfile
import app.profile.MedicalClinic
import app.profile.Payment
import app.profile.Review
*/
import app.query.DocResult
import app.query.ErrorModel
/* Left out: imports that only the wrapped lines below use
import app.ui.util.toBooking
*/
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
/* Left out: branches for model classes whose mappers are in no file of this version; the collector is only asked for the built ones
                                ChatMessage::class -> it.toChatMessage() as Discuss
*/
                                TextMessage::class -> it.toTextMessage() as Discuss
/* Left out: branches for model classes whose mappers are in no file of this version; the collector is only asked for the built ones
                                Consultation::class -> it.toConsultation() as Discuss
*/
                                MessageWithReceiver::class -> it.toMessageWithReceiver() as Discuss
/* Left out: branches for model classes whose mappers are in no file of this version; the collector is only asked for the built ones
                                ChatThread::class -> it.toChatThread() as Discuss
*/
                                ChatRoom::class -> it.toChatRoom() as Discuss
/* Left out: branches for model classes whose mappers are in no file of this version; the collector is only asked for the built ones
                                PatientRecord::class -> it.toPatientRecord() as Discuss
                                Booking::class -> it.toBooking() as Discuss
                                BankAccount::class -> it.toBankAccount() as Discuss
*/
                                Clinic::class -> it.toClinic() as Discuss
/* Left out: branches for model classes whose mappers are in no file of this version; the collector is only asked for the built ones
                                MedicalClinic::class -> it.toMedicalClinic() as Discuss
                                DoctorItem::class -> it.toDoctorItem() as Discuss
                                DoctorProfile::class -> it.toDoctorProfile() as Discuss
                                ChildProfile::class -> it.toChildProfile() as Discuss
*/
                                Discuss::class -> it.toDiscuss()
/* Left out: branches for model classes whose mappers are in no file of this version; the collector is only asked for the built ones
                                SentMessage::class -> it.toSentMessage() as Discuss
                                Note::class -> it.toNote() as Discuss
                                Review::class -> it.toReview() as Discuss
                                NotificationItem::class -> it.toNotificationItem() as Discuss
                                AlertNotification::class -> it.toAlertNotification() as Discuss
                                TypedText::class -> it.toTypedText() as Discuss
                                Payment::class -> it.toPayment() as Discuss
                                CurrentAccount::class -> it.toCurrentAccount() as Discuss
*/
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
