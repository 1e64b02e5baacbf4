/*
 * Writes a new status, defaulting to 3, and the updater's id and Arabic and English names onto a
 * consultation document through postToCache. Collectors receive in-progress first, then Unit or a
 * FailureResult.
 */
package app.discussion

import app.injection.FailureResult
import app.injection.InProgressResult
import app.injection.Result
import app.query.ConstantKind
import app.query.ErrorModel
import app.query.Request
import kotlinx.coroutines.flow.flow

class UpdateConsultationStatusAction(
    val repository: ConsultationRepository,
    val consultationId: String,
    val updatedById: String,
    val updatedByAr: String?,
    val updatedByEn: String?,
    val status: Int = 3,
) {
    suspend operator fun invoke() = flow<Result<Any?>> {
        emit(Result(InProgressResult(null)))
        val docPath = "consultations/$consultationId"
        // Null Arabic or English names are still included as keys with null values.
        val update = mapOf(
            "status" to status,
            "updated_by_id" to updatedById,
            "updated_by_ar" to updatedByAr,
            "updated_by_en" to updatedByEn
        )
        val request = Request(remotePath = docPath, mode = ConstantKind.second, data = update)
        val result = repository.network.postToCache(true, request)
        // Only the first element of the list returned by postToCache decides the outcome. An empty
        // list counts as failure and, with no error to take, ends at the ErrorModel with code -1.
        if (result.firstOrNull()?.isSuccess == true)
            emit(Result(Unit))
        else {
            val exception = result.firstOrNull()?.getError()
            emit(Result(FailureResult(exception ?: ErrorModel(-1, "", null))))
        }
    }
}
