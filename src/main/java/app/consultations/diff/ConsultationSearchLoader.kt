/*
 * Streams a doctor-side consultation search by status and name into the list view model's
 * consultations and loading state.
 */
package app.consultations.diff

import com.solletor.tabibipatients.uidoctor.vm.ConsultationListVM

suspend fun consultationSearchLoader(viewModel: ConsultationListVM, status: Int?, nameQuery: String, forceRefresh: Boolean) {
    viewModel.repo.queryConsultationsForDoctor(status, nameQuery, forceRefresh).collect(ConsultationListCollector(viewModel.consultations, viewModel.loadingState, viewModel, 2))
}
