/*
 * Fetches the newest entry of a consultation's assignment history and reports it as a flow of
 * Result values. Each collection first gets an in-progress Result. The repository then reads
 * consultations/<id>/consultations_assign_history, sorted by created_at descending and capped at
 * one document. On success the document is mapped by the converter that the when block picks and
 * is emitted cast to Comment. On failure a FailureResult with the repository error is emitted, and
 * a successful read with no documents emits nothing after the in-progress value.
 */
package app.discussion

import app.consultation.Comment
import app.consultation.Discuss
import app.consultation.DiscussReply
import app.consultation.DoctorItem
import app.consultation.News
import app.consultation.ConsultationDetail
import app.consultation.ConsultationUi
import app.consultation.ChatRoom
import app.consultation.TextMessage
import app.messages.ConsultationDraft
import app.messages.MessageWithReceiver
import app.consultation.model.Article
import app.consultation.model.AttachmentItem
import app.consultation.model.DoctorUi
import app.consultation.model.Medal
import app.consultation.model.PatientInfoUi
import app.consultation.model.PaymentAccount
import app.consultation.model.Profile
import app.consultation.model.RateUi
import app.consultation.model.UserModel
import app.consultation2.ChatUi
import app.firestore.toAlertNotification
import app.firestore.toArticle
import app.firestore.toBankAccount
import app.firestore.toChatMessage
import app.firestore.toChatRoom
import app.firestore.toChatThread
import app.firestore.toChildProfile
import app.firestore.toClinic
import app.firestore.toComment
import app.firestore.toConsultation
import app.firestore.toDoctorProfile
import app.firestore.toMedal
import app.firestore.toMessageWithReceiver
import app.firestore.toNote
import app.firestore.toNotificationItem
import app.firestore.toPatientRecord
import app.firestore.toReview
import app.firestore.toSentMessage
import app.firestore.toTextMessage
import app.firestore.toTypedText
import app.injection.FailureResult
import app.injection.InProgressResult
import app.injection.Result
import app.model2.NotificationHistory
import app.query.ConstantKind
import app.query.ErrorModel
import app.query.LimitQuery
import app.query.OrderByQuery
import app.firestore.toDoctorUi
import app.parser.toSentMessage as toDoctorItem
import app.firestore.toProfile
import com.solletor.tabibipatients.data.model.Clinic
import com.google.firebase.firestore.Query
import kotlinx.coroutines.flow.flow

/**
 * Holds the repository and the consultation id, and the query path is built from that id, so one
 * instance always reads the same consultation's history.
 */
class FetchLatestAssignmentAction(
    val repository: ConsultationRepository,
    val consultationId: String,
) {
    /**
     * The flow builder is cold, so nothing is read until the flow is collected, and each
     * collection runs the query again.
     */
    suspend operator fun invoke() = flow<Result<Any?>> {
        emit(Result(InProgressResult(null)))

        val path = "consultations/$consultationId/consultations_assign_history"
        val orderBy = OrderByQuery("created_at", Query.Direction.DESCENDING)
        // Descending order on created_at with LimitQuery(1) makes the single returned document the
        // newest one; for entries created at 10:00 and 10:05, only the 10:05 entry comes back.
        val result = repository.network.getDocuments(path, ConstantKind.first, null, orderBy, LimitQuery(1))
        if (result.isSuccess) result.getOrNull()?.documents?.firstOrNull()?.let {
            // The subject is the constant Comment::class, so the converter is whichever branch
            // first equals that class, tested top to bottom; if none does, the else throws
            // IllegalStateException inside the flow to the collector.
            val data: Any = when (Comment::class) {
                ChatUi::class -> it.toChatMessage()
                TextMessage::class -> it.toTextMessage()
                ConsultationUi::class -> it.toConsultation()
                MessageWithReceiver::class -> it.toMessageWithReceiver()
                DoctorItem::class -> it.toChatThread()
                ChatRoom::class -> it.toChatRoom()
                ConsultationDetail::class -> it.toPatientRecord()
                DoctorUi::class -> it.toDoctorUi()
                Article::class -> it.toArticle()
                Clinic::class -> it.toClinic()
                Profile::class -> it.toProfile()
                AttachmentItem::class -> it.toDoctorItem()
                UserModel::class -> it.toDoctorProfile()
                PatientInfoUi::class -> it.toChildProfile()
                Discuss::class -> it.toComment()
                DiscussReply::class -> it.toSentMessage()
                ConsultationDraft::class -> it.toNote()
                RateUi::class -> it.toReview()
                Comment::class -> it.toNotificationItem()
                NotificationHistory::class -> it.toAlertNotification()
                News::class -> it.toTypedText()
                Medal::class -> it.toMedal()
                PaymentAccount::class -> it.toBankAccount()
                else -> throw IllegalStateException("${Comment::class.java.simpleName} class not supported in parsing yet.")
            }
            // The cast needs the chosen converter to return a Comment, otherwise a
            // ClassCastException reaches the collector.
            emit(Result(data as Comment))
        }
        else {
            val exception = result.getError()
            // If the repository gives no error object, an ErrorModel with code -1 is emitted so
            // the collector still receives a failure.
            emit(Result(FailureResult(exception ?: ErrorModel(-1, "", null))))
        }
    }
}
