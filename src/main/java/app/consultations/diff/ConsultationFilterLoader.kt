/*
 * Streams a filtered consultation query into the list view model.
 */
package app.consultations.diff

import com.solletor.tabibipatients.uidoctor.vm.ConsultationListVM

suspend fun consultationFilterLoader(viewModel: ConsultationListVM, status: Int?, doctorId: String, ascending: Boolean, startAfter: String?) {
    // doctorId goes in as clinicId, ascending as isFavorite and startAfter as favoriteMemberId.
    viewModel.repo.queryConsultations(status, clinicId = doctorId, sortByInteraction = true, isFavorite = ascending, favoriteMemberId = startAfter).collect(
            ConsultationListCollector(viewModel.consultations, viewModel.loadingState, viewModel, 1))
}
