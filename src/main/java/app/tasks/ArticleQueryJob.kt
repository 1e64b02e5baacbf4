package app.tasks

import app.article.ArticleCollector
import app.query.CollectorAdapter
import app.query.ConstantKind
import app.query.TextFilters
import com.solletor.tabibipatients.ui.vm.ArticleDetailVM

class ArticleQueryJob(
    private val viewModel: ArticleDetailVM,
    private val articleId: String?
) {

    suspend fun run() {
        val repository = viewModel.articleRepo
        // Watches the single document articles/<articleId>. A null articleId throws before any
        // listener is opened.
        repository.dataSource.observeDocument(
            "articles/" + articleId!!,
            ConstantKind.DOCUMENT,
            TextFilters.DEFAULT
        ).collect(
            CollectorAdapter(ArticleCollector(viewModel.articleState, viewModel.articleData, viewModel, 10), 2)
        )
    }
}
