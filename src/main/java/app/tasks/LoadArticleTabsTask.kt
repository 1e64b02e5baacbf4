package app.tasks

import app.collectors.DualLiveDataCollector
import app.discussion.DataRepository
import com.solletor.tabibipatients.ui.vm.ArticleTabVM

class LoadArticleTabsTask(
    private val viewModel: ArticleTabVM
) {
    suspend operator fun invoke() {
        // One collector writes to both dataLiveData and loadingLiveData from the clinics flow.
        DataRepository.observeClinics(viewModel.dataRepository).collect(
            DualLiveDataCollector(viewModel.dataLiveData, viewModel.loadingLiveData, 5)
        )
    }
}
