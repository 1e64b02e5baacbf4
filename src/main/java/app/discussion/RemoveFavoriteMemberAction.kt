/*
 * Removes a member id from a consultation's favorite_members array in Firestore. It emits an
 * in-progress result first, then Unit on success or a failure with the returned error.
 */
package app.discussion

import app.injection.FailureResult
import app.injection.InProgressResult
import app.injection.Result
import app.query.ConstantKind
import app.query.ErrorModel
import app.query.Request
import com.google.firebase.firestore.FieldValue
import kotlinx.coroutines.flow.FlowCollector

class RemoveFavoriteMemberAction(
    private val repository: ConsultationRepository,
    private val consultationId: String,
    private val memberId: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Result<Any>>) {
        collector.emit(Result(InProgressResult(null)))

        val path = "consultations/$consultationId"
        // arrayRemove deletes every occurrence of the id and changes nothing when it is absent.
        val params = mapOf("favorite_members" to FieldValue.arrayRemove(memberId))
        val entry = Request(path, ConstantKind.second, params)
        val result = repository.network.postBatch(entry)

        if (result.isSuccess) {
            collector.emit(Result(Unit))
        } else {
            // A default ErrorModel stands in when the failed result carries no error, so a failure
            // is still emitted.
            val error = result.getError() ?: ErrorModel(-1, "", null)
            collector.emit(Result(FailureResult(error)))
        }
    }
}
