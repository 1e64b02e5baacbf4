/*
 * Shows one consultation: a cached copy is used as is, otherwise one fetch fills it in, and then
 * live updates are collected with that copy as the starting value.
 */
package app.tasks

import android.support.v4.media.session.a_2
import app.consultation.ConsultationUi
import app.injection.FailureResult
import app.injection.LiveDataHelper
import app.state.DataStates
import com.solletor.tabibipatients.ui.vm.DetailConsultationVM

class ConsultationLoader(
    cachedConsultation: ConsultationUi?,
    private val viewModel: DetailConsultationVM,
    private val consultationId: String
) {
    private var consultation = cachedConsultation
    suspend operator fun invoke() {
        if (consultation == null) {
            LiveDataHelper.postLoading(viewModel, viewModel.statusLiveData)
            val result = viewModel.consultationRepository.getConsultation(consultationId)
            val current = result.asSuccess()
            // A failure status or a success without data posts the resulting state and returns
            // before any listening starts.
            if (result.status is FailureResult || current == null) {
                a_2.H(viewModel.statusLiveData, DataStates.toDataState(result, null))
                return
            }
            consultation = current
        }
        // Here consultation is set, either from the cache or from the fetch above.
        viewModel.consultationRepository.observeConsultation(consultationId)
            .collect(ConsultationStateCollector(viewModel.dataLiveData, viewModel.statusLiveData, consultation, 1))
    }
}
