/*
 * Loads the other-patient record stored under a consultation. It emits an in-progress result, then
 * either the document mapped to a PatientInfoUi or a failure.
 */
package app.discussion

import app.consultation.model.PatientInfoUi
import app.firestore.toPatientInfoUi
import app.injection.FailureResult
import app.injection.InProgressResult
import app.injection.Result
import app.query.ConstantKind
import app.query.ErrorModel
import kotlinx.coroutines.flow.FlowCollector

class OtherPatientConsultationsFetcher(
    private val services: ConsultationRepository,
    private val patientId: String
) {
    suspend operator fun invoke(collector: FlowCollector<Result<out PatientInfoUi>>) {
        collector.emit(Result(InProgressResult(null)))
        // The path reads a single fixed document named patient inside the
        // consultations_other_patient subcollection of this patientId.
        val result = services.network.getDocuments(
            "consultations/$patientId/consultations_other_patient/patient",
            ConstantKind.second,
            null
        )
        if (result.isSuccess) {
            // If the call succeeds but no document comes back, a generic -1 error is emitted
            // so the collector leaves the in-progress state.
            result.getOrNull()?.document?.let { document ->
                    collector.emit(Result(document.toPatientInfoUi()))
            } ?: collector.emit(Result(FailureResult(ErrorModel(-1, "", null))))
        } else {
            // A failed call without its own error gets a generic -1 error.
            collector.emit(Result(FailureResult(result.error ?: ErrorModel(-1, "", null))))
        }
    }
}
