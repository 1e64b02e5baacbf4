/*
 * Adds a member id to a consultation's favorite_members array in Firestore. The invoke method
 * emits an in-progress result, sends one request through the repository's network, then emits Unit
 * on success or a failure wrapping the returned error.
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

class AddFavoriteMemberAction(
    private val repository: ConsultationRepository,
    private val consultationId: String,
    private val memberId: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Result<Any>>) {
        collector.emit(Result(InProgressResult(null)))

        val path = "consultations/$consultationId"
        // arrayUnion leaves the array unchanged when the id is already present, so repeated calls
        // add no duplicates.
        val params = mapOf("favorite_members" to FieldValue.arrayUnion(memberId))
        val entry = Request(path, ConstantKind.second, params)
        val result = repository.network.postBatch(entry)

        if (result.isSuccess) {
            collector.emit(Result(Unit))
        } else {
            val error = result.getError() ?: ErrorModel(-1, "", null)
            collector.emit(Result(FailureResult(error)))
        }
    }
}
