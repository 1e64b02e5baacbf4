/*
 * Files an abuse report against an article by adding one new document to the report_abuses
 * collection. Collectors get an in-progress Result, then Unit on success or a FailureResult
 * carrying the repository error.
 */
package app.discussion

import app.injection.FailureResult
import app.injection.InProgressResult
import app.injection.Result
import app.query.ConstantKind
import app.query.DefaultOperation
import app.query.ErrorModel
import app.query.Request
import app.ui.util.isNotNull
import com.google.firebase.firestore.FieldValue
import kotlinx.coroutines.flow.flow

class ReportArticleAbuseAction(
    val docId: String,
    val userType: String,
    val reportedUserId: String,
    val reportedUserName: String,
    val note: String?,
    val repository: DataRepository
) {
    suspend operator fun invoke() = flow<Result<Any?>> {
        emit(Result(InProgressResult(null)))
        // The server fills in created_at when it applies the write, so report times do not depend
        // on the device clock.
        val serverTimestamp = FieldValue.serverTimestamp()
        val reportModel = hashMapOf<String, Any?>(
            "type" to "article",
            "doc_id" to docId,
            "user_type" to userType,
            "report_abuse_user_id" to reportedUserId,
            "report_abuse_user_name" to reportedUserName,
            "created_at" to serverTimestamp
        )
        // A null note leaves the report_abuse_note key out entirely instead of storing a null
        // field.
        if (note.isNotNull())
            reportModel["report_abuse_note"] = note

        val request = Request(
            remotePath = "report_abuses",
            mode = ConstantKind.first,
            data = reportModel,
            operation = DefaultOperation.add
        )
        val result = repository.network.postBatch(request)
        if (result.isSuccess)
            emit(Result(Unit))
        else {
            val exception = result.getError()
            // Without a repository error, an ErrorModel with code -1 is emitted so the failure
            // still reaches the collector.
            emit(Result(FailureResult(exception ?: ErrorModel(-1, "", null))))
        }
    }
}
