package app.consultations.diff

import com.solletor.tabibipatients.uidoctor.vm.ConsultationListVM

suspend fun consultationSearchLoader(viewModel: ConsultationListVM, status: Int?, nameQuery: String, forceRefresh: Boolean) {
    // forceRefresh goes straight to the repository.
    viewModel.repo.queryConsultationsForDoctor(status, nameQuery, forceRefresh).collectConsultations(viewModel)
}
