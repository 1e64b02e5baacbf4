/*
 * Loads consultations with status 1 and clinic id "1", sorted by interaction. The results go
 * through DoctorHomeListUpdater into the view model's defaultState and openRequests.
 */
package app.consultations.diff

import com.solletor.tabibipatients.uidoctor.vm.DoctorHomeVM

internal class LoadDoctorHomeDefaultJob(
    private val viewModel: DoctorHomeVM,
) {
    
    suspend fun run() {
        val viewModel = viewModel
        viewModel.repo.queryConsultations(
            status = 1,
            clinicId = "1",
            sortByInteraction = true,
        ).collect(
            DoctorHomeListUpdater(
                viewModel.defaultState,
                viewModel.openRequests,
                viewModel,
                2
            )
        )
    }

}
