/*
 * Posts a reply to a discussion as a flow that first emits an in-progress result. It then uploads
 * any attachments and adds one reply document whose images field lists the uploaded names. Last,
 * it emits either a reply built locally or the failure. If the upload fails, the flow ends before
 * any document is written.
 */
package app.discussion

import app.consultation.Attachment
import app.consultation.DiscussReply
import app.injection.FailureResult
import app.injection.InProgressResult
import app.injection.Result
import app.result.successResult
import app.query.ConstantKind
import app.query.DefaultOperation
import app.query.ErrorModel
import app.query.Request
import app.read.options.ViewUtils
import com.google.firebase.firestore.FieldValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.Date
import java.util.UUID

class DiscussionReplayUploader(
    private val attachments: List<Attachment>,
    private val repository: DiscussionRepository,
    private val userId: String,
    private val sendNameAr: String,
    private val sendNameEn: String,
    private val clinicId: String,
    private val clinicNameAr: String,
    private val clinicNameEn: String,
    private val text: String,
    private val discussionId: String
) {
    /**
     * The flow is cold, so nothing is uploaded until it is collected. Each collection uploads
     * again under new random ids.
     */
    fun upload(): Flow<Result<Any?>> = flow {
        emit(Result(InProgressResult(null)))

        val attachRequests =  ArrayList<Request>(attachments.size)
        for (attachment in attachments) {
            // A random UUID gives each attachment its own path, e.g. "discuss/u1/replay/d1/<id>.jpg".
            val id = UUID.randomUUID()

            val attachPath = "discuss/$userId/replay/$discussionId/$id.${attachment.extension}"

            val attrs = mapOf("upload" to attachment.path, "mime_type" to attachment.mimeType)
            attachRequests.add(Request(attachPath, ConstantKind.fourth, attrs, DefaultOperation.upload))
        }

        // With no attachments, no upload call is made and images is stored as an empty list.
        if (attachRequests.isNotEmpty()) {
            val nw = repository.network
            val arr = attachRequests.toTypedArray()
            val result = nw.uploadFiles(true, *arr)
            if (result.value is FailureResult) {
                val err = result.getError()
                // A failure that carries no error model is still reported, with code -1 and an
                // empty message.
                val errModel = if (err == null) ErrorModel(-1, "", null) else err
                emit(Result(FailureResult(errModel)))
                return@flow
            }
        }

        // The names keep the order of the attachments list.
        val remoteNames = attachRequests.map { it.remoteName }
        val docPath = "discussions/$discussionId/discussions_replay"
        val docData = mapOf(
            "user_id" to userId,
            "send_name_ar" to sendNameAr,
            "send_name_en" to sendNameEn,
            "clinic_id" to clinicId,
            "clinic_name_ar" to clinicNameAr,
            "clinic_name_en" to clinicNameEn,
            "text" to text,
            "created_at" to FieldValue.serverTimestamp(),
            "images" to remoteNames
        )

        val nw = repository.network
        // The reply is written with the add operation in a batch that holds this single request.
        val requests = arrayOf<Request>(Request(docPath, ConstantKind.first, docData, DefaultOperation.add))
        val result = nw.postBatch(*requests)

        if (result.isSuccess()) {
            // The returned reply is not read back from the store. Its id is empty and its time
            // comes from the device clock, while the stored document gets the server timestamp.
            val nowLabel = ViewUtils.toTimeAgoInfo(Date())
            val now = Date()

             val reply = DiscussReply(
                 "", userId, sendNameAr,
                    sendNameEn,
                    clinicId,
                    clinicNameAr,
                    clinicNameEn,
                    text,
                    null,
                    nowLabel,
                    now
                )

            emit(successResult(reply))
        } else {
            // On failure, the batch's own result value is passed on unchanged.
            emit(Result(result.value))
        }
    }
}
