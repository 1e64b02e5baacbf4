/*
 * Turns clicks inside the reserved-form dialogs into view-model work: invoke receives the clicked
 * View and its BaseDialogFragment, and kind picks the branch. Kind 0 loads the form by its id,
 * kind 2 validates the add sheet's text and fetches with it, and every other kind validates an
 * edited comment and updates the form. Each request is launched as a coroutine on the fragment's
 * ReservedFormsVM scope, so it continues after the click returns. Validation failures stay on the
 * dialog as field errors.
 */
package app.listeners;

import app.consultations.diff.ReservedFormFetcherKt;
import app.consultations.diff.ReservedFormsLoader;
import app.consultations.diff.ReservedFormUpdaterKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.injection.LiveDataHelper;

import app.read.options.ViewUtils;

import app.ui.util.UiHelpers;

import android.view.View;
import android.widget.EditText;

import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.uidoctor.vm.ReservedFormsVM;

import app.messages.ConsultationDraft;

import app.dialog.BaseDialogFragment;


/**
 * Click handler for the form dialogs, chosen by kind. Kind 0 loads by this form's id, and only for
 * the confirm button (buttonVerify, 2131362126, as the other general-dialog handlers read it). Any other kind runs the comment dialog's act and cancel buttons.
 */
public final class ReservedFormsDialogClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    /**
     * Fixed at construction; any value other than 0 or 2 selects the comment-edit branch.
     */
    public final int kind;
    /**
     * Read by kind 0 and by the default branch, for its id and its text, so it must be non-null
     * there; kind 2 never touches it, which is why the add button passes null.
     */
    public final ConsultationDraft form;
    /**
     * Supplies the view model and the error strings; getViewModel is called on each click rather
     * than cached here.
     */
    public final ReservedFormsFragment fragment;

    public ReservedFormsDialogClickHandler(ReservedFormsFragment fragment, ConsultationDraft form, int kind) {
        // Arity 2 matches Function2: the view first, then the dialog.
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
                // Clicks on any other view in this dialog fall through and return Unit with no
                // effect.
                if (view.getId() == R.id.buttonVerify) {
                    ReservedFormsVM vm = this.fragment.getViewModel();
                    // The id is copied to a local before launch, so the coroutine lambda captures
                    // the string and not the form.
                    String formId = this.form.id;
                    BuildersKt.launch(vm.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new ReservedFormsLoader(vm, formId).load((Continuation) cont));
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                // The add sheet (app.lambdas.LambdaDispatcher 2 in the compiled code): send or cancel.
                View view = (View) viewArg;
                BaseDialogFragment dialog = (BaseDialogFragment) dialogArg;
                if (view.getId() == 2131362435) {
                    EditText field = dialog.findView(2131362437);
                    String text = ViewUtils.textOf(field);
                    // Two checks run in order: an empty field gets one error and 1 to 9 characters
                    // get another, so a 5-character entry stops at the second. Only text of 10 or
                    // more characters reaches the view model.
                    if (text.length() == 0) {
                        field.setError(this.fragment.getString(2131886447));
                    } else if (text.length() < 10) {
                        field.setError(this.fragment.getString(2131886634));
                    } else {
                        ReservedFormsVM vm = this.fragment.getViewModel();
                        // Text here has at least 10 characters; isEmptyOrNullString alone decides
                        // whether code 2 is posted to resultState instead of launching the fetch.
                        int code = UiHelpers.isEmptyOrNullString(text) ? 2 : -1;
                        if (code != -1) {
                            LiveDataHelper.postErrorMessage(vm, vm.resultState, null, code, 1);
                        } else {
                            BuildersKt.launch(vm.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ReservedFormFetcherKt.reservedFormFetcher(vm, text, (Continuation) cont));
                        }
                    }
                } else if (view.getId() == 2131362434) {
                    // Cancel only closes the sheet; nothing is sent.
                    dialog.dismiss();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                View view = (View) viewArg;
                BaseDialogFragment dialog = (BaseDialogFragment) dialogArg;
                int viewId = view.getId();
                if (viewId == R.id.act_btn) {
                    // Uses the same length rules as the add sheet, plus a third case: a comment
                    // equal to form.text closes the dialog without a request, so form.text must be
                    // non-null.
                    String newComment = ViewUtils.textOf((EditText) dialog.findView(R.id.comment_et));
                    if (newComment.length() == 0) {
                        EditText editView = (EditText) dialog.findView(R.id.comment_et);
                        editView.setError(this.fragment.getString(R.string.required_field));
                    } else if (newComment.length() < 10) {
                        EditText editView = (EditText) dialog.findView(R.id.comment_et);
                        editView.setError(this.fragment.getString(R.string.min_ten_char));
                    } else if (this.form.text.equals(newComment)) {
                        dialog.dismiss();
                    } else {
                        ReservedFormsVM vm = this.fragment.getViewModel();
                        String formId = this.form.id;
                        // 2: blank comment, 4: comment too short, -1: valid
                        int errorType = UiHelpers.isEmptyOrNullString(newComment) ? 2
                                : newComment.length() < 10 ? 4 : -1;
                        // By this point newComment has 10 or more characters and differs from
                        // form.text. The update launches only when errorType is -1; otherwise the
                        // code goes to errorState, not to resultState as in the add sheet.
                        if (errorType != -1) {
                            LiveDataHelper.postErrorMessage(vm, vm.errorState, null, errorType, 1);
                        } else {
                            BuildersKt.launch(vm.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ReservedFormUpdaterKt.reservedFormUpdater(vm, formId, newComment, (Continuation) cont));
                        }
                    }
                } else if (viewId == R.id.cnl_btn) {
                    // Cancel dismisses without saving; any other view id is ignored.
                    dialog.dismiss();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
