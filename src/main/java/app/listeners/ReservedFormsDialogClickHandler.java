package app.listeners;

import app.consultations.diff.ReservedFormsLoader;
import app.consultations.diff.ReservedFormUpdater;

import app.injection.LiveDataHelper;

import app.read.options.ViewUtils;

import app.ui.util.UiHelpers;

import android.view.View;
import android.widget.EditText;

import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.uidoctor.vm.ReservedFormsVM;

import app.messages.ConsultationDraft;

import app.dialog.BaseDialogFragment;

import app.util.StringUtils;

/**
 * Click handler for the form dialogs, chosen by kind. Kind 0 loads by this form's id, and only for
 * dialective_btn. Any other kind runs the comment dialog's act and cancel buttons.
 */
public final class ReservedFormsDialogClickHandler extends z7.l_2 implements y7.e_2 {

    public final int kind;
    public final ConsultationDraft form;
    public final ReservedFormsFragment fragment;

    public ReservedFormsDialogClickHandler(ReservedFormsFragment fragment, ConsultationDraft form, int kind) {
        super(2);
        this.kind = kind;
        this.fragment = fragment;
        this.form = form;
    }

    @Override
    public final Object invoke(Object viewArg, Object dialogArg) {
        switch (this.kind) {
            case 0: {
                View view = (View) viewArg;
                BaseDialogFragment dialog = (BaseDialogFragment) dialogArg;
                // Clicks on any other view in this dialog are ignored.
                if (StringUtils.requireViewId(view, "view", dialog, "dialog") == R.id.dialective_btn) {
                    ReservedFormsVM vm = this.fragment.getViewModel();
                    String formId = this.form.id;
                    android.support.v4.media.session.a_2.x(vm, new ReservedFormsLoader(vm, formId, null));
                }
                return m7.n_2.a;
            }
            default: {
                View view = (View) viewArg;
                BaseDialogFragment dialog = (BaseDialogFragment) dialogArg;
                int viewId = StringUtils.requireViewId(view, "view", dialog, "dialog");
                if (viewId == R.id.act_btn) {
                    String newComment = ViewUtils.textOf((EditText) BaseDialogFragment.findView(dialog, R.id.comment_et));
                    // Checks run in this order: empty, then fewer than 10 characters, then
                    // unchanged. Each failure sets an error on the field and leaves the dialog
                    // open. An unchanged comment just closes the dialog without an update.
                    if (newComment.length() == 0) {
                        EditText editView = (EditText) BaseDialogFragment.findView(dialog, R.id.comment_et);
                        editView.setError(this.fragment.getString(R.string.required_field));
                    } else if (newComment.length() < 10) {
                        EditText editView = (EditText) BaseDialogFragment.findView(dialog, R.id.comment_et);
                        editView.setError(this.fragment.getString(R.string.min_ten_char));
                    } else if (this.form.text.equals(newComment)) {
                        dialog.dismiss();
                    } else {
                        ReservedFormsVM vm = this.fragment.getViewModel();
                        String formId = this.form.id;
                        // 2: blank comment, 4: comment too short, -1: valid
                        int errorType = UiHelpers.isEmptyOrNullString(newComment) ? 2
                                : newComment.length() < 10 ? 4 : -1;
                        if (errorType != -1) {
                            LiveDataHelper.postErrorMessage(vm, vm.errorState, null, errorType, 1);
                        } else {
                            // The dialog is not dismissed on this path.
                            android.support.v4.media.session.a_2.x(vm, new ReservedFormUpdater(vm, formId, newComment, null));
                        }
                    }
                } else if (viewId == R.id.cnl_btn) {
                    // Cancel closes the dialog without touching the form. Other view ids do
                    // nothing.
                    dialog.dismiss();
                }
                return m7.n_2.a;
            }
        }
    }
}
