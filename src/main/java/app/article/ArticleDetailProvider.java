/*
 * Zero-argument callbacks for the article detail screen, selected by kind. Kind 0 asks the view
 * model to load the article named by the fragment's id, and every other kind returns the fragment
 * itself.
 */
package app.article;

import app.tasks.ArticleQueryJob;
import app.ui.util.UiHelpers;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.solletor.tabibipatients.ui.vm.ArticleDetailVM;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ArticleDetailProvider extends Lambda implements Function0 {
    public final int kind;
    public final ArticleDetailFragment fragment;

    public ArticleDetailProvider(ArticleDetailFragment articleDetailFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = articleDetailFragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ArticleDetailVM viewModel = this.fragment.getViewModel();
                String articleId = this.fragment.getID();
                // An empty or null id starts nothing. Otherwise an ArticleQueryJob runs as a
                // coroutine on the view model's scope, so invoke returns before the query
                // finishes.
                if (!UiHelpers.isEmptyOrNullString(articleId)) {
                    BuildersKt.launch(viewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new ArticleQueryJob(viewModel, articleId).run((Continuation) cont));
                }
                return Unit.INSTANCE;
            default:
                return this.fragment;
        }
    }
}
