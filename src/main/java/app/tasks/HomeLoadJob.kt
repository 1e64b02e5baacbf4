package app.tasks

import app.consultation.model.Article
import app.consultation.model.ModelWrapper
import app.consultation.model.SnapshotItem
import app.injection.LiveDataHelper
import com.solletor.tabibipatients.ui.vm.HomeVM

class HomeLoadJob(
    private val viewModel: HomeVM,
    private val items: List<String>?
) {
    suspend fun invoke() {
        LiveDataHelper.postLoading(viewModel, viewModel.articleSt)
        // items: the writers the user blocked, whose articles are left out.
        val result = viewModel.postsRepository.queryArticles(10, null, blockedUsers = items.orEmpty())
        if (!result.isSuccess()) {
            LiveDataHelper.postErrorMessage(viewModel, viewModel.articleSt, result.getErrorMessage() ?: "", null, 2)
            return
        }
        // Each article is wrapped for its card, and null data posts an empty list.
        @Suppress("UNCHECKED_CAST")
        val dataList = (result.getOrNull() as SnapshotItem?)?.data as List<Article>?
        viewModel.articles.value = dataList?.map { m -> ModelWrapper(m) } ?: emptyList()
        LiveDataHelper.postSuccess(viewModel, viewModel.articleSt, null, 2)
    }
}
