/*
 * Writes an article's fields to its document after uploading any local images, and reports
 * progress to a flow collector. Images that already have a url are kept as they are. Images with a
 * local path are uploaded first, and their remote names are added to the images list. An
 * in-progress result is emitted before any network call, followed by exactly one success or
 * failure. If the upload fails, the action stops before the document is written.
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

class ArticleSaveAction(
    private val userId: String,
    private val userNameAr: String,
    private val userNameEn: String,
    private val clinicId: String,
    private val clinicNameAr: String,
    private val clinicNameEn: String,
    private val title: String,
    private val body: String,
    private val images: ArrayList<Attachment>?,
    private val articleId: String,
    private val repository: ArticleRepository,
) {
    suspend operator fun invoke(scope: FlowCollector<Result<Unit>>)
    {
        // updated_at uses the server's clock, so the stored time does not depend on the device's
        // clock.
        val article = hashMapOf<String, Any?>(
                "user_id" to userId,
                "user_name_ar" to userNameAr,
                "user_name_en" to userNameEn,
                "clinic_id" to clinicId,
                "clinic_name_ar" to clinicNameAr,
                "clinic_name_en" to clinicNameEn,
                "title" to title,
                "body" to body,
                "updated_at" to FieldValue.serverTimestamp())
        val remoteImages = images?.filter {it.url.isNullOrEmpty().not()}?.map { it.url } ?: emptyList()
        article["images"] = remoteImages
        val request = Request("articles/$articleId", ConstantKind.DOCUMENT, article, DefaultOperation.UPDATE)
        //Upload files
        val uploads = images?.filter { it.path.isNullOrEmpty().not() }?.map {
            // A random UUID stops two images with the same extension from overwriting each other
            // in the user's folder.
            val uuid = UUID.randomUUID()
            val storePath = "article/$userId/images/$uuid.${it.extension}"
            Request(storePath, ConstantKind.STORAGE, mapOf("upload" to it.path, "mime_type" to it.mimeType), DefaultOperation.UPLOAD)
        }
        val isInProgress = Result<Unit>(InProgressResult(null))
        scope.emit(isInProgress)
        // When there are no local images, the upload step is skipped and only the document update
        // runs.
        if (!uploads.isNullOrEmpty())
        {
            val result = repository.network.uploadFiles(true, *uploads.toTypedArray())
            if (result.isSuccess().not())
            {
                val error = result.getError() ?: ErrorModel(-1, "", null)
                val isFailure = Result<Unit>(FailureResult(error))
                scope.emit(isFailure)
                return
            }
            val imageURLs = article["images"] as? List<*> ?: emptyList<Any?>()
            // Kept urls come first, then the uploaded names. For example, one kept url plus two
            // uploads gives three entries.
            article["images"] = imageURLs + uploads.map { it.remoteName }
        }
        val postResult = repository.network.postBatch(request)
        if (postResult.isSuccess())
        {
            val isSuccess = Result<Unit>(Unit)
            scope.emit(isSuccess)
            return
        }
        val error = postResult.getError() ?: ErrorModel(-1, "", null)
        val isFailure = Result<Unit>(FailureResult(error))
        scope.emit(isFailure)
    }
}
