/*
 * Marks a discussion as reported by a doctor and emits progress, then success or failure. It
 * writes the abuse flag, the doctor's id and an optional note to the discussion's document in a
 * single postBatch call.
 */
package app.discussion

import app.injection.FailureResult
import app.injection.InProgressResult
import app.injection.Result
import app.query.ConstantKind
import app.query.ErrorModel
import app.query.Request
import app.repository.AppRepository
import app.auth.CloudDataSource
import app.ui.util.UiHelpers
import com.google.firebase.firestore.FieldValue
import kotlinx.coroutines.flow.FlowCollector

class ReportAbuseJob(
    private val doctorId: String,
    private val note: String,
    private val store: AppRepository,
    private val discussionId: String
) {
    suspend fun invoke(collector: FlowCollector<Result<Unit>>) {
        collector.emit(Result(InProgressResult(null)))
        // arrayUnion adds doctorId only if it is not already present, so repeated reports by the
        // same doctor leave one entry.
        val data = hashMapOf(
            "report_abuse" to true,
            "report_abuse_doctors_id" to FieldValue.arrayUnion(doctorId)
        ).apply {
            if (UiHelpers.isNotEmptyValue(note))
                this["report_abuse_note"] = note
        }
        // The cast throws ClassCastException if the repository's holder is of any other type.
        val network = store.holder as CloudDataSource
        val pS = arrayOf(
            Request(
                "docs/" + discussionId,
                ConstantKind.second,
                data
            )
        )
        val response: Result<*> = network.postBatch(*pS)
        if (response.isSuccess) collector.emit(Result(Unit))
        else collector.emit(Result(FailureResult(response.error ?: ErrorModel(-1, "", null))))
    }
}
