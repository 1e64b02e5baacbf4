/*
 * Watches one article document and mirrors every snapshot into articleLiveData and likeLiveData.
 * run stays suspended inside collect for as long as the document stream keeps emitting.
 */
package app.tasks

import app.firestore.toArticle
import app.injection.Result
import app.query.ConstantKind
import app.query.TextFilters
import com.solletor.tabibipatients.ui.vm.ArticleDetailVM

class ArticleQueryJob(
    private val viewModel: ArticleDetailVM,
    private val articleId: String?
) {

    suspend fun run() {
        val repository = viewModel.articleRepository
        // articleId is forced non-null here, so the job must be created with an id.
        repository.network.watchDocument(
            "articles/" + articleId!!,
            ConstantKind.DOCUMENT,
            TextFilters.DEFAULT
        ).collect { r ->
            // Each snapshot fills the article and its like state: (liked by the user, like count).
            val article = r.getOrNull()?.document?.toArticle() ?: return@collect
            // LiveData.value may only be set on the main thread, so this collect has to run there.
            viewModel.articleLiveData.value = article
            // The metadata keys are treated as user ids. For example, with keys {u1, u2} and
            // userId u1, the pair becomes (true, 2).
            val likes = article.metadata
            viewModel.likeLiveData.value =
                Result(Pair(likes?.containsKey(viewModel.userId ?: "") == true, likes?.size ?: 0))
        }
    }
}
