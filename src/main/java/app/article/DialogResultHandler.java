/*
 * Handles a click inside a BaseDialogFragment on the article detail screen. Each kind acts only
 * when the view id returned by StringUtils.checkedViewId equals one fixed id, and otherwise does
 * nothing. Work is launched as coroutines on the view model's scope, so invoke returns before it
 * completes.
 */
package app.article;

import kotlin.jvm.internal.Intrinsics;

import app.tasks.ArticleDetailLoadJob;
import app.tasks.UpdateArticleTask;
import app.injection.LiveDataHelper;
import app.ui.util.UiHelpers;
import app.auth.SignInManager;
import app.consultation.model.Article;
import app.consultation.model.UserModel;
import app.read.options.ViewUtils;
import app.dialog.BaseDialogFragment;

import strings.StringUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.solletor.tabibipatients.ui.vm.ArticleDetailVM;

/**
 * Dialog button handlers. Kind 0 blocks the article's writer, and any other kind sends the note typed
 * in the dialog.
 */
public final class DialogResultHandler extends Lambda implements Function2 {
    public final int kind;
    public final ArticleDetailFragment fragment;

    public DialogResultHandler(ArticleDetailFragment articleDetailFragment, int i) {
        super(2);
        this.kind = i;
        this.fragment = articleDetailFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Editable text;
        String str;
        String str2;
        switch (kind) {
            case 0:
                View view = (View) obj;
                BaseDialogFragment baseDialogFragment = (BaseDialogFragment) obj2;
                if (StringUtils.checkedViewId(view, "view", baseDialogFragment, "dialog") == 2131362126) {
                    ArticleDetailVM viewModel = this.fragment.getViewModel();
                    Article article = (Article) viewModel.articleLiveData.getValue();
                    // The writer id comes from the article currently held in articleLiveData, and
                    // is null when no article has loaded.
                    String str3 = article != null ? article.writerId : null;
                    // With no writer, a message is posted instead of starting the block.
                    if (UiHelpers.isEmptyOrNullString(str3)) {
                        LiveDataHelper.postErrorMessage(viewModel, viewModel.sessionLiveData, viewModel.getApplication().getString(2131886785), null, 2);
                    } else {
                        // ArticleDetailLoadJob receives the view model and the writer id captured
                        // above.
                        BuildersKt.launch(viewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new ArticleDetailLoadJob(viewModel, str3).run((Continuation) cont));
                    }
                }
                return Unit.INSTANCE;
            default:
                View view2 = (View) obj;
                BaseDialogFragment baseDialogFragment2 = (BaseDialogFragment) obj2;
                if (StringUtils.checkedViewId(view2, "view", baseDialogFragment2, "dialog") == 2131362126) {
                    View dialogView = baseDialogFragment2.getView();
                    // The note is read from an EditText looked up in the dialog's own view. A
                    // missing view, field or text each give a null string, which is then replaced
                    // by the empty default below.
                    EditText editText = dialogView != null ? (EditText) dialogView.findViewById(2131362122) : null;
                    if (editText == null || (text = editText.getText()) == null) {
                        str = null;
                    } else {
                        str = text.toString();
                    }
                    String note = ViewUtils.orDefault(str, "");
                    ArticleDetailFragment articleDetailFragment = this.fragment;
                    ArticleDetailVM viewModel2 = articleDetailFragment.getViewModel();
                    String stringOrDefault = UiHelpers.stringOrDefault(articleDetailFragment.getID(), "");
                    Intrinsics.checkNotNullParameter(note, "note");
                    // An empty article id stops here and nothing is sent, while an empty note is
                    // still sent.
                    if (!UiHelpers.isEmptyOrNullString(stringOrDefault)) {
                        SignInManager signInManager = viewModel2.auth;
                        // The sender's uid falls back to an empty string. The name uses getNameAr
                        // with getNameEn as the default, and is empty when there is no current
                        // user.
                        String s = StringUtils.uidOrDefault(signInManager, "");
                        UserModel userModel = ViewUtils.getCurrentUser(viewModel2.getApplication());
                        if (userModel != null) {
                            str2 = UiHelpers.stringOrDefault(userModel.getNameAr(), userModel.getNameEn());
                        } else {
                            str2 = null;
                        }
                        String stringOrDefault2 = UiHelpers.stringOrDefault(str2, "");
                        // str is reused to hold the role: "doctor" when isDocUser is true,
                        // otherwise "user".
                        if (signInManager.isDocUser()) {
                            str = "doctor";
                        } else {
                            str = "user";
                        }
                        // Copied into an effectively final local because str is reassigned above,
                        // and a Java lambda can capture only effectively final variables.
                        String role = str;
                        // UpdateArticleTask receives, in order, the article id, uid, role, display
                        // name and note.
                        BuildersKt.launch(viewModel2.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new UpdateArticleTask(viewModel2, stringOrDefault, s, role, stringOrDefault2, note).invoke((Continuation) cont));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
