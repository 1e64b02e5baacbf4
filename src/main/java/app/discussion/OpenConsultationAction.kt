/*
 * Assigns a consultation to a doctor and counts the opening against the clinic. Two requests are
 * built. One writes the doctor and updater fields plus status 2 to the consultation. The other
 * increments the clinic's opened_consulta_count. Both go to postToCache in a single call, after an
 * in-progress result is emitted.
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

class OpenConsultationAction(
    private val repository: ConsultationRepository,
    private val consultationId: String,
    private val docId: String,
    private val docNameAr: String,
    private val docNameEn: String,
    private val clinicId: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Result<Any>>) {
        collector.emit(Result(InProgressResult(null)))

        //Firestore
        val fields = mapOf(
            "doc_id" to docId,
            "doc_name_ar" to docNameAr,
            "doc_name_en" to docNameEn,
            "status" to 2,
            "updated_by_id" to docId,
            "updated_by_ar" to docNameAr,
            "updated_by_en" to docNameEn
        )
        val path_1 = "consultations/$consultationId"
        val p_1 = Request(path_1, ConstantKind.second, fields)

        // increment(1) is applied by the server, so concurrent openings each add one instead of
        // overwriting a read value.
        val params = mapOf("opened_consulta_count" to FieldValue.increment(1))
        val path_2 = "clinics/$clinicId"
        val p_2 = Request(path_2, ConstantKind.second, params)

        val result = repository.network.postToCache(true, p_1, p_2)
        // Only the first response decides the outcome; later responses are not inspected, and an
        // empty list counts as failure.
        val response = result.firstOrNull()
        if (response != null && response.isSuccess) {
            collector.emit(Result(Unit))
        } else {
            val error = result.firstOrNull()?.getError() ?: ErrorModel(-1, "", null)
            collector.emit(Result(FailureResult(error)))
        }
    }
}
