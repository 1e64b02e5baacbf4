/*
 * Streams the repository's clinics into the assign view model through FlowDispatchLambda case 0.
 */
package app.consultations.diff

import app.discussion.DataRepository
import com.solletor.tabibipatients.uidoctor.vm.ConsultationAssignToDoctorVM

class ConsultationAssignCollector(
    val vm: ConsultationAssignToDoctorVM
) {

    suspend fun collect() {
        val it = vm.doctorRepo.observeClinics()
        // Case 0 also writes clinicsState for each result, failures included.
        it.collect(FlowDispatchLambda(0, vm.clinicsState, vm))
    }
}
