/*
 * Counts an article view once per saved read list: an id missing from that list increments the
 * view count, then is appended to it and committed.
 */
package app.tasks

import app.read.options.ViewUtils
import app.ui.util.UiHelpers
import com.solletor.tabibipatients.ui.vm.ArticleDetailVM

class ArticleReadMarker(
    private val viewModel: ArticleDetailVM,
    private val articleId: String
) {
    suspend operator fun invoke() {
        val app = viewModel.application
        val readArts = ViewUtils.readArticleList(app).orEmpty()
        // Ids already in the list return here, so reopening the article adds no view.
        if (readArts.contains(articleId)) return
        viewModel.articleRepository.incrementViews(articleId)
        val all = ViewUtils.readArticleList(app).orEmpty().toMutableList()
        all.add(articleId)
        UiHelpers.getAppPreferencesEditor(app)
            .putString("red_art_lis", ViewUtils.writeArticleList(all))
            .commit()
    }
}
