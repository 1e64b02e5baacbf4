/*
 * Files an abuse report against a discussion entry by adding a document to report_abuses with type
 * discuss. The reported user goes under user_id and user_name rather than the report_abuse_user_*
 * keys of article reports. Collectors get in-progress, then Unit or a FailureResult.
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

class ReportDiscussAbuseAction(
    val docId: String,
    val userType: String,
    val userId: String,
    val userName: String,
    val note: String?,
    val repository: DataRepository
) {
    suspend operator fun invoke() = flow<Result<Any?>> {
        emit(Result(InProgressResult(null)))
        // created_at is set by the server when the write is applied.
        val serverTimestamp = FieldValue.serverTimestamp()
        val reportModel = hashMapOf<String, Any?>(
            "type" to "discuss",
            "doc_id" to docId,
            "user_type" to userType,
            "user_id" to userId,
            "user_name" to userName,
            "created_at" to serverTimestamp
        )
        // The note key is added only when a note is given, so a null note leaves no field behind.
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
            emit(Result(FailureResult(exception ?: ErrorModel(-1, "", null))))
        }
    }
}
