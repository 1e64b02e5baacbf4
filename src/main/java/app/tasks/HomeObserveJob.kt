package app.tasks

import com.solletor.tabibipatients.ui.vm.HomeVM

class HomeObserveJob(
    private val viewModel: HomeVM
) {
    /**
     * Runs until cancelled; each emission updates both statusData and statusState.
     */
    suspend fun invoke() {
        DataRepository.observe(viewModel.repository)
            .collect(DualStateCollector(viewModel.statusData, viewModel.statusState, 9))
    }
}
