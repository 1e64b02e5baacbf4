/*
 * Click handler for two dialogs on the discussion detail screen, chosen by kind; each call
 * receives the clicked view and the dialog. Both kinds act only when the id returned by
 * checkedViewId equals the same constant, and both always return Unit. Kind 0 fetches details for
 * the loaded discussion's writer. Any other kind reads a note typed in the dialog and submits it
 * against the selected discussion. Both hand the work to a coroutine on the detail view model's
 * scope.
 */
package app.discuss;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.auth.SignInManager;
import app.consultation.Discuss;
import app.consultation.model.UserModel;
import app.consultations.diff.FetchDiscussDetailJob;
import app.consultations.diff.SubmitDiscussionJob;
import app.dialog.BaseDialogFragment;
import app.injection.LiveDataHelper;
import app.injection.Result;
import app.read.options.ViewUtils;
import strings.StringUtils;
import app.ui.util.UiHelpers;

import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.uidoctor.vm.DiscussDetailVM;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DiscussDialogHandler extends Lambda implements Function2 {
    public final int kind;
    public final DiscussDetailFragment owner;

    public DiscussDialogHandler(DiscussDetailFragment owner, int kind) {
        super(2);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int ordinal = this.kind;
        if (ordinal == 0) {
            if (StringUtils.checkedViewId((View) obj, "view", (BaseDialogFragment) obj2, "dialog") == 2131362126) {
                DiscussDetailVM detailVM = this.owner.getViewModel();
                Result resource = (Result) detailVM.detail.getValue();
                Discuss discuss;
                String str;
                // The writer's id comes from the loaded detail. It is null when nothing is loaded or the
                // resource holds no data.
                if (resource != null && (discuss = (Discuss) resource.getOrNull()) != null) {
                    str = discuss.userId;
                } else {
                    str = null;
                }
                // An empty or missing writer id posts a resource string to the view model's error
                // stream instead of launching the job.
                if (UiHelpers.isEmptyOrNullString(str)) {
                    LiveDataHelper.postErrorMessage(detailVM, detailVM.error, detailVM.getResString(2131886785), null, 2);
                } else {
                    BuildersKt.launch(detailVM.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new FetchDiscussDetailJob(detailVM, str).run((Continuation) cont));
                }
            }
            return Unit.INSTANCE;
        }
        // Non-zero kinds: the note is read from the dialog's input field. It becomes an empty
        // string when the dialog has no view, the field is missing, or its text is null.
        View view = (View) obj;
        BaseDialogFragment baseDialogFragment = (BaseDialogFragment) obj2;
        if (StringUtils.checkedViewId(view, "view", baseDialogFragment, "dialog") == 2131362126) {
            View dialogView = baseDialogFragment.getView();
            EditText noteText;
            Editable text;
            String strText;
            if (dialogView != null && (noteText = (EditText) dialogView.findViewById(R.id.editTextCallBackInput)) != null
                    && (text = noteText.getText()) != null) {
                strText = text.toString();
            } else {
                strText = null;
            }
            String note = ViewUtils.orDefault(strText, "");
            DiscussDetailVM detailVM = this.owner.getViewModel();
            Intrinsics.checkNotNullParameter(note, "note");
            // Without a selected discussion id nothing is submitted and no error is shown.
            String id = UiHelpers.stringOrDefault(detailVM.selectedDiscuss.value, "");
            if (!UiHelpers.isEmptyOrNullString(id)) {
                SignInManager signInManager = detailVM.auth;
                String user = StringUtils.uidOrDefault(signInManager, "");
                // userType is "doctor" when isDocUser is true and "user" otherwise. The name
                // passes the Arabic name through stringOrDefault with the English name as the
                // default, and becomes "" when there is no current user.
                String userType = signInManager.isDocUser() ? "doctor" : "user";
                UserModel currentUser = ViewUtils.getCurrentUser(detailVM.getContext());
                String userName = UiHelpers.stringOrDefault(currentUser != null ? UiHelpers.stringOrDefault(currentUser.getNameAr(), currentUser.getNameEn()) : null, "");
                // All six values are read before launch, so the job works from what they held at
                // click time.
                BuildersKt.launch(detailVM.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new SubmitDiscussionJob(detailVM, id, user, userType, userName, note).run((Continuation) cont));
            }
        }
        return Unit.INSTANCE;
    }
}
