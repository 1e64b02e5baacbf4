package app.article;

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
import coroutines.CoroutineLauncher;
import basics.Unit;
import runtime.Base;
import runtime.Intrinsics;
import functions.Function2;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.solletor.tabibipatients.ui.vm.ArticleDetailVM;

/**
 * Dialog button handlers. Kind 0 loads the article link, and any other kind sends the note typed
 * in the dialog.
 */
public final class DialogResultHandler extends Base implements Function2 {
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
                // Only this one button id reacts; any other click does nothing.
                if (StringUtils.checkedViewId(view, "view", baseDialogFragment, "dialog") == 2131362126) {
                    ArticleDetailVM viewModel = this.fragment.getViewModel();
                    Article article = (Article) viewModel.article.getValue();
                    String str3 = article != null ? article.link : null;
                    // With no link, a message is posted instead of starting the load.
                    if (UiHelpers.isEmptyOrNullString(str3)) {
                        LiveDataHelper.postMessage(viewModel, viewModel.messages, viewModel.getString(2131886785), null, 2);
                    } else {
                        android.support.v4.media.session.a_2.x(viewModel, new ArticleDetailLoadJob(viewModel, str3, null));
                    }
                }
                return Unit.a;
            default:
                View view2 = (View) obj;
                BaseDialogFragment baseDialogFragment2 = (BaseDialogFragment) obj2;
                if (StringUtils.checkedViewId(view2, "view", baseDialogFragment2, "dialog") == 2131362126) {
                    View dialogView = baseDialogFragment2.getView();
                    // A missing view, edit text or text yields an empty note rather than null.
                    EditText editText = dialogView != null ? (EditText) dialogView.findViewById(2131362122) : null;
                    if (editText == null || (text = editText.getText()) == null) {
                        str = null;
                    } else {
                        str = text.toString();
                    }
                    String note = ViewUtils.orDefault(str, "");
                    ArticleDetailFragment articleDetailFragment = this.fragment;
                    ArticleDetailVM viewModel2 = articleDetailFragment.getViewModel();
                    String stringOrDefault = UiHelpers.stringOrDefault(articleDetailFragment.getArticleId(), "");
                    Intrinsics.f(note, "note");
                    // Nothing is sent without an article id.
                    if (!UiHelpers.isEmptyOrNullString(stringOrDefault)) {
                        SignInManager signInManager = viewModel2.signInManager;
                        String s = StringUtils.idOrDefault(signInManager, "");
                        UserModel userModel = ViewUtils.toUser(viewModel2.getUserData());
                        if (userModel != null) {
                            // The name falls back from the first name to the second, and then to
                            // empty. A missing user gives an empty name.
                            str2 = UiHelpers.stringOrDefault(userModel.getNameAr(), userModel.getNameEn());
                        } else {
                            str2 = null;
                        }
                        String stringOrDefault2 = UiHelpers.stringOrDefault(str2, "");
                        // str is reused for the role here; the typed text survives only in note.
                        if (signInManager.isDocUser()) {
                            str = "doctor";
                        } else {
                            str = "user";
                        }
                        // Arguments go in this order: article id, user id, role, name, note.
                        CoroutineLauncher.launch(viewModel2.scope(), null, null, new UpdateArticleTask(viewModel2, stringOrDefault, s, str, stringOrDefault2, note, null), 3);
                    }
                }
                return Unit.a;
        }
    }
}
