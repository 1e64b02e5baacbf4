/*
 * Publishes a new article for a user and clinic, reporting progress and the outcome through the
 * given flow collector. It first emits an in-progress result, then uploads any attached images,
 * and only then posts the article document. If an image upload fails, it emits a failure and never
 * posts the article.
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

class ArticleCreator(
    private val userId: String,
    private val userNameAr: String,
    private val userNameEn: String,
    private val clinicId: String,
    private val clinicNameAr: String,
    private val clinicNameEn: String,
    private val title: String,
    private val body: String,
    private val images: ArrayList<Attachment>?,
    private val services: ArticleRepository
) {
    suspend operator fun invoke(collector: FlowCollector<Result<out Unit>>) {
        collector.emit(Result(InProgressResult(null)))

        // This local map shadows the constructor's body property, so the article text has to be
        // read as this.body below.
        val body = hashMapOf<String, Any?>(
            "user_id" to userId,
            "user_name_ar" to userNameAr,
            "user_name_en" to userNameEn,
            "clinic_id" to clinicId,
            "clinic_name_ar" to clinicNameAr,
            "clinic_name_en" to clinicNameEn,
            "title" to title,
            "body" to this.body,
            "created_at" to FieldValue.serverTimestamp()
        )
        val articleRequest = Request(
            url = "articles",
            body = body,
            header = ConstantKind.first,
            entity = DefaultOperation.add
        )
        // Each image gets a random UUID file name under the user's folder and keeps its own
        // extension, so two images with the same name do not overwrite each other.
        val filesRequest = images?.map { image ->
            val uuid = UUID.randomUUID()
            Request(
                url = "article/$userId/images/$uuid.${image.extension}",
                header = ConstantKind.fourth,
                body = mapOf(
                    "upload" to image.path,
                    "mime_type" to image.mimeType
                ),
                entity = DefaultOperation.upload
            )
        }
        // When images is null or empty, the upload step is skipped and the article is posted
        // without an images entry.
        if (!filesRequest.isNullOrEmpty()) {
            val uploadsResult = services.network.uploadFiles(cache = true, requests = *filesRequest.toTypedArray())
            if (uploadsResult.isSuccess) {
                // The remote names of the uploaded files are stored under the images key of the
                // article map.
                body["images"] = filesRequest.map { it.remoteName }
            } else {
                // A failure without its own error falls back to a generic -1 error, so the
                // collector still leaves the in-progress state.
                collector.emit(Result(FailureResult(uploadsResult.error ?: ErrorModel(-1, "", null))))
                return
            }
        }
        // The article is posted as a batch holding a single request.
        val result = services.network.postBatch(arrayOf(articleRequest))
        if (result.isSuccess) collector.emit(Result(Unit))
        else collector.emit(Result(FailureResult(result.error ?: ErrorModel(-1, "", null))))
    }
}
