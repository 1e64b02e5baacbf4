package app.tasks

import android.app.Application
import app.extensions.getAppPreferencesEditor
import app.read.options.ViewUtils
import com.solletor.tabibipatients.ui.vm.ArticleDetailVM

class ArticleReadMarker(
    private val viewModel: ArticleDetailVM,
    private val articleId: String
) {
    suspend operator fun invoke() {
        val app = viewModel.getApplication<Application>()
        val readArts = ViewUtils.readArticleList(app).orEmpty()
        // An id already in the stored read list skips both the view increment and the preference
        // write, so views count once per list.
        if (readArts.contains(articleId)) return
        viewModel.articleRepository.incrementViews(articleId)
        val all = ViewUtils.readArticleList(app).orEmpty().toMutableList()
        all.add(articleId)
        // commit() writes synchronously, so the id is stored before this call returns.
        app.getAppPreferencesEditor()
            .putString("red_art_lis", ViewUtils.writeArticleList(all))
            .commit()
    }
}
