package app.article;

import app.ui.binding.ScreenViewBinding;
import app.ui.util.CoroutineUtils;
import app.ui.util.UiHelpers;

import coroutines.CoroutineScope;
import basics.Unit;
import q7.Continuation2;
import suspension.ContinuationImpl2;
import functions.Function2;

import runtime.Intrinsics;

import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * Coroutine body that restores the export controls: it hides the export progress bar and makes the
 * export button clickable again. It has no suspension points, so it finishes in one pass.
 */
public final class ArticleExportCoroutine extends ContinuationImpl2 implements Function2 {
    public final ArticleDetailFragment fragment;

    public ArticleExportCoroutine(ArticleDetailFragment articleDetailFragment, Continuation2 continuation) {
        super(2, continuation);
        this.fragment = articleDetailFragment;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new ArticleExportCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance through create, so a single instance is never run
        // twice.
        return ((ArticleExportCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.checkResult(obj);
        ScreenViewBinding screenViewBinding = this.fragment.binding;
        // Throws when the binding is cleared, so this must run only while the view exists.
        if (screenViewBinding == null) {
            Intrinsics.n("binding");
            throw null;
        }
        ProgressBar progressBar = (ProgressBar) screenViewBinding.zipInput;
        Intrinsics.e(progressBar, "articleDetailExportProgress");
        UiHelpers.setGone(progressBar);
        ScreenViewBinding screenViewBinding2 = this.fragment.binding;
        if (screenViewBinding2 == null) {
            Intrinsics.n("binding");
            throw null;
        }
        ((ImageView) screenViewBinding2.exportButton).setClickable(true);
        return Unit.a;
    }
}
