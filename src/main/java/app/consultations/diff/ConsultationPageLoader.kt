/*
 * Streams consultations with status 1 for the given doctorId, sorted by interaction, into the list
 * view model.
 */
package app.consultations.diff

import com.solletor.tabibipatients.uidoctor.vm.ConsultationListVM

suspend fun consultationPageLoader(viewModel: ConsultationListVM, doctorId: String) {
    viewModel.repo.queryConsultations(1, clinicId = doctorId,
            sortByInteraction = true).collect(ConsultationListCollector(viewModel.consultations, viewModel.loadingState, viewModel, 0))
}

