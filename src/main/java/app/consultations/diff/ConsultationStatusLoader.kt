/*
 * Queries consultations with status 2 through repoConsult and collects their states into the list
 * view model.
 */
package app.consultations.diff

import app.ui.adapter.StateCollector
import com.solletor.tabibipatients.uidoctor.vm.ConsultationListVM

suspend fun consultationStatusLoader(viewModel: ConsultationListVM, finished: String) {
    viewModel.repoConsult.queryConsultationsForDoctor(2, finished, null).collect(StateCollector(viewModel, 2))
}
