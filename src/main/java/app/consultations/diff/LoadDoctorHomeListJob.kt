/*
 * Loads consultations with status 1 sorted by interaction, using page as the clinic id. The
 * results go through DoctorHomeListUpdater into listState and openConsultations.
 */
package app.consultations.diff

import com.solletor.tabibipatients.uidoctor.vm.DoctorHomeVM

internal class LoadDoctorHomeListJob(
    private val viewModel: DoctorHomeVM,
    private val page: String,
) {

    suspend fun run() {
        val viewModel = viewModel
        viewModel.repo.queryConsultations(
            status = 1,
            clinicId = page,
            sortByInteraction = true,
        ).collect(
            DoctorHomeListUpdater(
                viewModel.listState,
                viewModel.openConsultations,
                viewModel,
                0
            )
        )
    }
}
