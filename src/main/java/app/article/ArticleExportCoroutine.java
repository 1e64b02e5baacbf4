/*
 * Suspend lambda that restores the export controls of the article detail screen: it hides the
 * zipInput progress bar and makes phoneInput clickable again. It has no suspension point, so a
 * single invokeSuspend call completes it.
 */
package app.article;

import app.ui.binding.ScreenViewBinding;
import app.ui.util.UiHelpers;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import android.widget.ImageView;
import android.widget.ProgressBar;

public final class ArticleExportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArticleDetailFragment fragment;

    public ArticleExportCoroutine(ArticleDetailFragment articleDetailFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = articleDetailFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ArticleExportCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ArticleExportCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, so the views are touched only on a
        // normal start.
        ResultKt.throwOnFailure(obj);
        ScreenViewBinding screenViewBinding = this.fragment.binding;
        if (screenViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ProgressBar progressBar = (ProgressBar) screenViewBinding.zipInput;
        Intrinsics.checkNotNullExpressionValue(progressBar, "articleDetailExportProgress");
        UiHelpers.setGone(progressBar);
        ScreenViewBinding screenViewBinding2 = this.fragment.binding;
        if (screenViewBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) screenViewBinding2.phoneInput).setClickable(true);
        return Unit.INSTANCE;
    }
}
