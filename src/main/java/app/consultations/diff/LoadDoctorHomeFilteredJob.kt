/*
 * Runs a consultation query whose arguments are renamed on the way in: query becomes clinicId,
 * urgent becomes isFavorite and sort becomes favoriteMemberId. Results are written through
 * DoctorHomeListUpdater into filteredState and ownConsultations.
 */
package app.consultations.diff

import com.solletor.tabibipatients.uidoctor.vm.DoctorHomeVM

internal class LoadDoctorHomeFilteredJob(
    private val viewModel: DoctorHomeVM,
    private val status: Int?,
    private val query: String,
    private val urgent: Boolean,
    private val sort: String?,
) {
    
    suspend fun run() {
        val viewModel = viewModel
        viewModel.repo.queryConsultations(
            status = status,
            clinicId = query,
            sortByInteraction = true,
            isFavorite = urgent,
            favoriteMemberId = sort,
        ).collect(
            DoctorHomeListUpdater(
                viewModel.filteredState,
                viewModel.ownConsultations,
                viewModel,
                1
            )
        )
    }

}
