package app.article;

import app.tasks.ArticleQueryJob;
import app.ui.util.UiHelpers;

import coroutines.CoroutineLauncher;

import com.solletor.tabibipatients.ui.vm.ArticleDetailVM;

import basics.Unit;
import runtime.Base;
import functions.Function0;

public final class ArticleDetailProvider extends Base implements Function0 {
    public final int kind;
    public final ArticleDetailFragment fragment;

    public ArticleDetailProvider(ArticleDetailFragment articleDetailFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = articleDetailFragment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 starts the article query only for a non-empty id, and an empty or null id leaves
        // the screen unloaded. Any other kind returns the fragment itself.
        switch (kind) {
            case 0:
                ArticleDetailVM viewModel = this.fragment.getViewModel();
                String articleId = this.fragment.getArticleId();
                if (!UiHelpers.isEmptyOrNullString(articleId)) {
                    CoroutineLauncher.launch(viewModel.scope(), null, null, new ArticleQueryJob(viewModel, articleId, null), 3);
                }
                return Unit.a;
            default:
                return this.fragment;
        }
    }
}
