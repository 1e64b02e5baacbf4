/*
 * Queries doctor consultations with status 1, the given query and a null urgency argument. Every
 * emitted result goes to a DoctorHomeFlowCollector bound to the view model.
 */
package app.consultations.diff

import com.solletor.tabibipatients.uidoctor.vm.DoctorHomeVM

internal class LoadDoctorHomeCountJob(
    private val viewModel: DoctorHomeVM,
    private val query: String,
) {

    suspend fun run() {
        val viewModel = viewModel
        viewModel.repo.queryConsultationsForDoctor(
            1,
            query,
            null
        ).collect(
            DoctorHomeFlowCollector(
                viewModel,
                0
            )
        )
    }
}
