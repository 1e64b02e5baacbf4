package app.discuss;

import android.support.v4.media.session.a_2;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.auth.SignInManager;
import app.consultation.Discuss;
import app.consultation.model.UserModel;
import app.consultations.diff.FetchDiscussDetailJob;
import app.consultations.diff.SubmitDiscussionJob;
import app.coroutines.CoroutineLauncher;
import app.dialog.BaseDialogFragment;
import app.ui.base.BaseViewModel;
import app.injection.Resource;
import app.read.options.ViewUtils;
import app.text.StringUtils;
import app.ui.util.UiHelpers;

import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.uidoctor.vm.DiscussDetailVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Two dialog click handlers, chosen by kind. Both act only when the clicked view has the checked
 * id. Kind 0 starts the detail fetch job for the loaded discussion. Any other kind reads the note
 * from the dialog and submits it.
 */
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
            if (StringUtils.getClickedId((View) obj, "view", (BaseDialogFragment) obj2, "dialog") == 2131362126) {
                DiscussDetailVM detailVM = this.owner.getViewModel();
                Resource resource = (Resource) detailVM.detailLiveData.d();
                Discuss discuss;
                String str;
                // The id comes from the loaded detail. It is null when nothing is loaded or the
                // resource holds no data.
                if (resource != null && (discuss = (Discuss) resource.getData()) != null) {
                    str = discuss.id;
                } else {
                    str = null;
                }
                // A missing id posts an error string to the error stream instead of starting the
                // job.
                if (UiHelpers.isEmptyOrNullString(str)) {
                    BaseViewModel.postErrorMessage$default(detailVM, detailVM.errorLiveData, detailVM.getResString(2131886785), null, 2);
                } else {
                    a_2.x(detailVM, new FetchDiscussDetailJob(detailVM, str, null));
                }
            }
            return Unit.INSTANCE;
        }
        View view = (View) obj;
        BaseDialogFragment baseDialogFragment = (BaseDialogFragment) obj2;
        if (StringUtils.getClickedId(view, "view", baseDialogFragment, "dialog") == 2131362126) {
            View dialogView = baseDialogFragment.getView();
            EditText noteText;
            Editable text;
            String strText;
            // A missing dialog view, note field or text all give an empty note, which is still
            // submitted.
            if (dialogView != null && (noteText = (EditText) dialogView.findViewById(R.id.noteET)) != null
                    && (text = noteText.getText()) != null) {
                strText = text.toString();
            } else {
                strText = null;
            }
            String note = ViewUtils.nullToDefault(strText, "");
            DiscussDetailVM detailVM = this.owner.getViewModel();
            Intrinsics.checkNotNullParameter(note, "note");
            String id = UiHelpers.stringOrDefault(detailVM.discussInfo.discussId, "");
            // Uses the id held in discussInfo, not the loaded detail. When that id is empty,
            // nothing is submitted and no error is posted.
            if (!UiHelpers.isEmptyOrNullString(id)) {
                SignInManager signInManager = detailVM.signInManager;
                String user = StringUtils.toStringOrDefault(signInManager, "");
                // The sign-in role decides whether the note is sent as "doctor" or "user".
                String userType = signInManager.isDocUser() ? "doctor" : "user";
                UserModel currentUser = ViewUtils.getCurrentUser(detailVM.getContext());
                // The Arabic name is passed with the English name as its default. With no user,
                // the name is empty.
                String userName = UiHelpers.stringOrDefault(currentUser != null ? UiHelpers.stringOrDefault(currentUser.getNameAr(), currentUser.getNameEn()) : null, "");
                CoroutineLauncher.launch$default(detailVM.getScope(), null, null, new SubmitDiscussionJob(detailVM, id, user, userType, userName, note, null), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
