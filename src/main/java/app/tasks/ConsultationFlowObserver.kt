package app.tasks

import app.consultations.diff.LiveDataUpdater
import app.discussion.DataRepository
import com.solletor.tabibipatients.ui.vm.CreateConsultationVM

/**
 * Collects the repository flow into the view model's live data.
 */
class ConsultationFlowObserver(
    private val viewModel: CreateConsultationVM,
) {

    /**
     * This suspends for as long as the flow emits. It ends only when the flow completes or the
     * calling coroutine is cancelled.
     */
    suspend operator fun invoke() {
        val flow = viewModel.dataRepository!!.observeClinics()
        flow.collect(LiveDataUpdater(viewModel.consultationsLiveData, viewModel.loadingLiveData, 8))
    }
}
