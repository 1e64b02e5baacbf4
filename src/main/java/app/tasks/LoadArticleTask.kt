/*
 * Runs the article like action as a flow and hands its emissions to ArticleDetailCollector, seeded
 * with the like count currently shown.
 */
package app.tasks

import app.discussion.ArticleLikeAction
import com.solletor.tabibipatients.ui.vm.ArticleDetailVM
import kotlinx.coroutines.flow.flow

class LoadArticleTask(
    private val viewModel: ArticleDetailVM,
    private val articleId: String?,
    private val category: String
) {
    suspend operator fun invoke() {
        // With no loaded value, the count starts at 0.
        var likes = viewModel.likeLiveData.value?.getOrNull()?.second ?: 0
        val action = ArticleLikeAction(category, articleId!!, viewModel.articleRepository)
        flow { action(this) }
            .collect(ArticleDetailCollector(viewModel, likes, 1))
    }
}
