package app.tasks

import com.solletor.tabibipatients.ui.vm.HomeVM

class HomeRefreshJob(
    private val viewModel: HomeVM
) {
    suspend fun invoke() {
        // Only success is handled; a failed refresh triggers no callback.
        viewModel.repository.fetchNews(false).onSuccess(MessageClickListener(viewModel, 26))
    }
}
