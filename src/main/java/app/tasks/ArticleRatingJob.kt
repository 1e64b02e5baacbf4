/*
 * Removes the current user's like from an article and passes each outcome to
 * ArticleDetailCollector.
 */
package app.tasks

import app.discussion.ArticleLikeRemover
import com.solletor.tabibipatients.ui.vm.ArticleDetailVM
import kotlinx.coroutines.flow.flow

class ArticleRatingJob(
    private val viewModel: ArticleDetailVM,
    private val articleId: String?,
    private val title: String?
) {

    suspend fun run() {
        // The like count is read before the removal starts. The collector receives it as the
        // baseline to adjust.
        val currentCount = viewModel.likeLiveData.value?.getOrNull()?.second ?: 0

        val normalizedId = articleId!!
        val repository = viewModel.articleRepository
        val action = ArticleLikeRemover(
            userId = title!!,
            articleId = normalizedId,
            services = repository
        )

        // The action emits its results into this flow builder's collector. Collection starts the
        // action, and collection ends when the action returns.
        flow { action(this) }.collect(
            ArticleDetailCollector(viewModel, currentCount, 0)
        )
    }
}
