package app.tasks

import app.discussion.ArticleLikeRemover
import app.query.SnapshotFlow
import com.solletor.tabibipatients.ui.vm.ArticleDetailVM

class ArticleRatingJob(
    private val viewModel: ArticleDetailVM,
    private val articleId: String?,
    private val title: String?
) {

    suspend fun run() {
        // The count is read once before removal and is 0 while no likes state is loaded.
        val currentCount = viewModel.likes.value?.getOrNull()?.second ?: 0

        // A null articleId throws here before any request is made.
        val normalizedId = articleId!!
        val repository = viewModel.articleRepo
        val action = ArticleLikeRemover(
            articleTitle = title,
            articleId = normalizedId,
            repo = repository
        )

        SnapshotFlow(action).collect(
            ResultCollector(viewModel, currentCount, 0)
        )
    }
}
