/*
 * Builds a discussion document from the poster's and clinic's fields, uploads any attached images,
 * and then adds the document to the "discussions" collection. Progress and outcome are reported
 * through the given collector. An in-progress result is emitted before any network call. If the
 * upload fails, the job stops before posting, so no discussion is written without its images.
 */
package app.discussion

import app.consultation.Attachment
import app.injection.FailureResult
import app.injection.InProgressResult
import app.injection.Result
import app.query.ConstantKind
import app.query.DefaultOperation
import app.query.ErrorModel
import app.query.Request
import com.google.firebase.firestore.FieldValue
import kotlinx.coroutines.flow.FlowCollector
import java.util.UUID

class CreateDiscussionJob(
    private val userId: String,
    private val userNameAr: String,
    private val userNameEn: String,
    private val clinicId: String,
    private val clinicNameAr: String,
    private val clinicNameEn: String,
    private val text: String,
    private val color: Int,
    private val images: ArrayList<Attachment>?,
    private val repository: DiscussionRepository
) {
    suspend operator fun invoke(collector: FlowCollector<Result<Unit>>) {
        // "status" is always written as 1. "created_at" is a server timestamp, so the server fills
        // it in when the write lands, not the device clock.
        val data = hashMapOf(
            "user_id" to userId,
            "user_name_ar" to userNameAr,
            "user_name_en" to userNameEn,
            "clinic_id" to clinicId,
            "clinic_ar" to clinicNameAr,
            "clinic_en" to clinicNameEn,
            "text" to text,
            "color" to color,
            "status" to 1,
            "created_at" to FieldValue.serverTimestamp(),
        )

        // [images] to [uploads] (list of uploads)
        val uploads: List<Request>? = images?.map { img ->
            Request(
                /* name = */ "discussion/$userId/images/${UUID.randomUUID()}.${img.extension}",
                /* kind = */ ConstantKind.fourth,
                /* data = */ mapOf(
                    "upload" to img.path,
                    "mime_type" to img.mimeType
                ),
                /* ops = */ DefaultOperation.kindI
            )
        }

        collector.emit(Result(InProgressResult(null)))

        // A null or empty image list skips uploading entirely, and the document is then written
        // with no "images" key.
        if (!uploads.isNullOrEmpty()) {
            // upload the files
            val uploadRes = repository.network.uploadFiles(true, *(uploads.toTypedArray()))
            if (!uploadRes.isSuccess) {
                // If the failed upload carries no error, an ErrorModel with code -1 and an empty
                // message is emitted instead.
                collector.emit(Result(FailureResult(uploadRes.error ?: ErrorModel(-1, "", null))))
                return
            }

            // Put uploaded images into [data] map
            data["images"] = uploads.map { it.remoteName }
        }

        val response = repository.network.postBatch(
            Request(
                "discussions",
                ConstantKind.first,
                data,
                DefaultOperation.add
            )
        )
        collector.emit(response.ignoreValue())
    }
}
