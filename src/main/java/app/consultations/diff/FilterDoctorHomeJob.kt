package app.consultations.diff

import com.solletor.tabibipatients.uidoctor.vm.DoctorHomeVM

internal class FilterDoctorHomeJob(
    private val viewModel: DoctorHomeVM,
    private val status: Int?,
    private val query: String,
    private val urgent: Boolean,
) {
    
    /**
     * Uses the doctor-specific query, and status may be null. Results go only to doctorQueryState
     * and ownRequests.
     */
    suspend fun run() {
        val viewModel = viewModel
        viewModel.repo.queryConsultationsForDoctor(
            status,
            query,
            urgent
        ).collect(
            DoctorHomeListUpdater(
                viewModel.doctorQueryState,
                viewModel.ownRequests,
                viewModel,
                3
            )
        )
    }
}
