/*
 * Reads and updates documents in the articles collection through a CloudDataSource and wraps each
 * outcome in a Result. fetchArticle returns one document's raw value, and incrementViews bumps a
 * view counter. queryArticles pages through articles newest first, with optional user and clinic
 * filters. Paging uses a cursor: each page carries the last document snapshot, and the caller
 * passes it back to get the next page. Articles by blocked writers are removed from each page
 * before it is returned.
 */
package app.discussion

import app.auth.CloudDataSource
import app.consultation.ChatRoom
import app.consultation.Comment
import app.consultation.ConsultationDetail
import app.consultation.ConsultationUi
import app.consultation.DoctorItem
import app.consultation.Discuss
import app.consultation.DiscussReply
import app.consultation.News
import app.consultation.TextMessage
import app.consultation2.ChatUi
import app.consultation.model.Article
import app.consultation.model.AttachmentItem
import app.consultation.model.DoctorUi
import app.consultation.model.Medal
import app.consultation.model.PatientInfoUi
import app.consultation.model.PaymentAccount
import app.consultation.model.Profile
import app.consultation.model.RateUi
import app.consultation.model.UserModel
import app.messages.ConsultationDraft
import app.messages.MessageWithReceiver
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
import app.parser.toSentMessage as toDoctorItem
import app.firestore.toDoctorProfile
import app.firestore.toDoctorUi
import app.firestore.toMedal
import app.firestore.toMessageWithReceiver
import app.firestore.toNote
import app.firestore.toNotificationItem
import app.firestore.toPatientRecord
import app.firestore.toProfile
import app.firestore.toReview
import app.firestore.toSentMessage
import app.firestore.toTextMessage
import app.firestore.toTypedText
import app.injection.FailureResult
import app.injection.Result
import app.model2.NotificationHistory
import app.query.ConstantKind
import app.query.DocResult
import app.query.EqualQuery
import app.query.ErrorModel
import app.query.LimitQuery
import app.query.OrderByQuery
import app.query.Request
import app.query.StartAfterQuery
import app.consultation.model.SnapshotItem
import com.solletor.tabibipatients.data.model.Clinic
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.Query
import kotlin.reflect.KClass

/**
 * network is public because the like and save actions use it directly for their writes.
 */
class ArticleRepository(val network: CloudDataSource)
{
    suspend fun fetchArticle(articleId: String): Result<*>
    {
        val article = "articles/$articleId"
        val result = network.getDocuments(article, ConstantKind.DOCUMENT, null)
        // The read's value is wrapped as it is. Unlike the other methods, this one does not check
        // for success.
        return Result<Any?>(result.value)
    }

    /**
     * limit sets the page size. snapshot is the cursor from the previous page, or null for the
     * first page. blockedUsers lists the writer ids whose articles are hidden.
     */
    suspend fun queryArticles(limit: Int, snapshot: DocumentSnapshot?, userId: String ?= null, clinicId: String ?= null, blockedUsers: List<String>): Result<*>
    {
        // Turns a document snapshot into a model chosen by the requested class. queryArticles only
        // ever asks for Article, and a class with no branch throws IllegalStateException.
        fun parseData(cls: KClass<*>, data: DocumentSnapshot): Article
        {
            return when(cls)
            {
                ChatUi::class -> data.toChatMessage() as Article
                TextMessage::class -> data.toTextMessage() as Article
                ConsultationUi::class -> data.toConsultation() as Article
                MessageWithReceiver::class -> data.toMessageWithReceiver() as Article
                DoctorItem::class -> data.toChatThread() as Article
                ChatRoom::class -> data.toChatRoom() as Article
                ConsultationDetail::class -> data.toPatientRecord() as Article
                DoctorUi::class -> data.toDoctorUi() as Article
                Article::class -> data.toArticle()
                Clinic::class -> data.toClinic() as Article
                Profile::class -> data.toProfile() as Article
                AttachmentItem::class -> data.toDoctorItem() as Article
                UserModel::class -> data.toDoctorProfile() as Article
                PatientInfoUi::class -> data.toChildProfile() as Article
                Discuss::class -> data.toComment() as Article
                DiscussReply::class -> data.toSentMessage() as Article
                ConsultationDraft::class -> data.toNote() as Article
                RateUi::class -> data.toReview() as Article
                Comment::class -> data.toNotificationItem() as Article
                NotificationHistory::class -> data.toAlertNotification() as Article
                News::class -> data.toTypedText() as Article
                Medal::class -> data.toMedal() as Article
                PaymentAccount::class -> data.toBankAccount() as Article
                else -> throw IllegalStateException("${Article::class.java.simpleName} class not supported in parsing yet.")
            }
        }
        // A blank id leaves the field name null so that filter is not applied
        val userIdField = if (userId.isNullOrEmpty()) null else "user_id"
        val clinicField = if (clinicId.isNullOrEmpty()) null else "clinic_id"
        // Articles are ordered by created_at, newest first. They start after the given cursor, and
        // at most limit documents are returned.
        val result = network.getDocuments(
                "articles", ConstantKind.COLLECTION, null,
                EqualQuery(userIdField, userId),
                EqualQuery(clinicField, clinicId),
                OrderByQuery("created_at", Query.Direction.DESCENDING),
                StartAfterQuery(snapshot),
                LimitQuery(limit))
        if (result.isSuccess().not())
        {
            // If the error is missing, an ErrorModel with code -1 is used, so the caller still
            // gets a failure.
            val error = result.getError() ?: ErrorModel(-1, "", null)
            return Result<Any?>(FailureResult(error))
        }
        // A successful result that holds no DocResult gives null docs, which ends up as an empty
        // model list.
        val query = result.getOrNull() as DocResult?
        val docs = query?.documents?.filterNotNull()
        val models = docs?.map {
            parseData(Article::class, it)
        }?.filter {
            // An article is kept unless its writerId is in blockedUsers. For example, with blocked
            // [u2], a page written by u1, u2, u1 keeps two articles.
            if (blockedUsers.isEmpty()) true else blockedUsers.contains(it.writerId).not()
        } ?: emptyList<Article>()
        // Every article of this page was filtered out, so load the next page
        if (!docs.isNullOrEmpty() && models.isEmpty())
        {
            // The cursor is the last raw document, not the last kept one, so the next call skips
            // past the whole blocked page. This repeats until a page keeps an article or comes
            // back empty.
            val newSnapshot = docs.lastOrNull()
            return queryArticles(limit, newSnapshot, userId, clinicId, blockedUsers)
        }
        // If the page is empty or missing, the returned cursor is null.
        val newSnapshot = docs?.lastOrNull()
        // The page can hold fewer than limit articles when only some of them were blocked.
        return Result<Any?>(SnapshotItem(null, models, newSnapshot))
    }

    suspend fun incrementViews(articleId: String): Result<*>
    {
        // FieldValue.increment is applied on the server, so views counted at the same moment on
        // different devices are not lost.
        val value = FieldValue.increment(1L)
        val map = mapOf("views_count" to value)
        val request = Request("articles/$articleId", ConstantKind.DOCUMENT, map)
        val result = network.postBatch(request)
        return if (result.isSuccess())
        {
            val data = Unit
            Result<Any?>(data)
        }
        else
        {
            val error = result.getError() ?: ErrorModel(-1, "", null)
            Result<Any?>(FailureResult(error))
        }
    }
}
