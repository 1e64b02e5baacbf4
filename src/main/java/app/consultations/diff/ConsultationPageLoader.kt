package app.consultations.diff

import com.solletor.tabibipatients.uidoctor.vm.ConsultationListVM

suspend fun consultationPageLoader(viewModel: ConsultationListVM, doctorId: String) {
    // Status is fixed at 1 for this doctor, with requests included.
    viewModel.repo.queryConsultations(1, doctorId = doctorId,
            includeRequest = true).collect(ConsultationsCollector(viewModel.listLiveData, viewModel.resultLiveData, viewModel, 0))
}
