/*
 * Two dialog click handlers for DoctorProfileFragment, each given the clicked view and its
 * BaseDialogFragment. Kind 0 acts only on one confirm view: it reads the note text, the profile's
 * doc id and the signed-in user's id, then launches a ReportDoctorJob in the view model's
 * coroutine scope. Any other kind reads a radio option into a call type. One click id swaps one
 * group of views for another, and two other ids start animateReveal with a ConsultationNavLambda
 * and then dismiss the dialog.
 */
package app.doctor;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.text.Editable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import com.solletor.tabibipatients.ui.consultation.ConsultationActivity;
import com.solletor.tabibipatients.ui.vm.DoctorProfileVM;

import app.auth.SignInManager;
import app.dialog.BaseDialogFragment;
import app.read.options.ViewUtils;
import app.tasks.ReportDoctorJob;
import app.ui.util.UiHelpers;

public final class ReportDialogLambda extends Lambda implements Function2 {
    public final int kind;
    public final DoctorProfileFragment fragment;

    public ReportDialogLambda(DoctorProfileFragment doctorProfileFragment, int i) {
        super(2);
        this.kind = i;
        this.fragment = doctorProfileFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        DoctorProfileFragment doctorProfileFragment = this.fragment;
        switch (this.kind) {
            case 0:
                {
                    View view = (View) obj;
                    BaseDialogFragment baseDialogFragment = (BaseDialogFragment) obj2;
                    // Clicks on any other view do nothing, and this branch never dismisses the
                    // dialog.
                    if (view.getId() == 2131362126) {
                        View view2 = baseDialogFragment.getView();
                        EditText editText;
                        Editable text;
                        String str;
                        // Any missing step (no dialog view, no EditText, or no text) gives null,
                        // and the next line turns that into an empty note.
                        if (view2 != null && (editText = (EditText) view2.findViewById(2131362122)) != null
                                && (text = editText.getText()) != null) {
                            str = text.toString();
                        } else {
                            str = null;
                        }
                        String note = ViewUtils.orDefault(str, "");
                        DoctorProfileVM viewModel = doctorProfileFragment.getViewModel();
                        // Both the doc id and the current user id become "" when absent, so the
                        // job always gets non-null strings.
                        String abuseDocId = ViewUtils.orDefault(doctorProfileFragment.getDocId(), "");
                        doctorProfileFragment.getAuth();
                        String userId = ViewUtils.orDefault(SignInManager.currentUserId(), "");
                        Intrinsics.checkNotNullParameter(abuseDocId, "abuseDocID");
                        Intrinsics.checkNotNullParameter(userId, "doctorId");
                        Intrinsics.checkNotNullParameter(note, "note");
                        // No job starts when the doc id is null or empty.
                        if (!UiHelpers.isEmptyOrNullString(abuseDocId)) {
                            // The job is built inside the launched coroutine from the view model
                            // and the three strings captured above, with the default context and
                            // start mode.
                            BuildersKt.launch(viewModel.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new ReportDoctorJob(viewModel, abuseDocId, userId, note).invoke((Continuation) cont));
                        }
                    }
                    return unit;
                }
            default:
                {
                    View view3 = (View) obj;
                    BaseDialogFragment baseDialogFragment2 = (BaseDialogFragment) obj2;
                    Intrinsics.checkNotNullParameter(view3, "view");
                    Intrinsics.checkNotNullParameter(baseDialogFragment2, "dialog");
                    View view4 = baseDialogFragment2.getView();
                    CompoundButton optionButton;
                    int callType;
                    // a checked option selects call type 2, otherwise type 1
                    if (view4 != null && (optionButton = (RadioButton) view4.findViewById(2131361958)) != null
                            && optionButton.isChecked()) {
                        int defaultCallType = ConsultationActivity.STABILITY;
                        callType = 2;
                    } else {
                        int defaultCallType = ConsultationActivity.STABILITY;
                        callType = 1;
                    }
                    // The call type is settled before the id check, so both navigation branches
                    // receive the same value.
                    int id = view3.getId();
                    // This click hides two views, one of them the clicked view itself, and shows a
                    // third, leaving the dialog open.
                    if (id == 2131362708) {
                        View view5 = baseDialogFragment2.getView();
                        if (view5 != null) {
                            View findViewById = view5.findViewById(2131362243);
                            if (findViewById != null) {
                                UiHelpers.setGone(findViewById);
                            }
                        }
                        View view6 = baseDialogFragment2.getView();
                        if (view6 != null) {
                            View findViewById2 = view6.findViewById(2131362708);
                            if (findViewById2 != null) {
                                UiHelpers.setGone(findViewById2);
                            }
                        }
                        View view7 = baseDialogFragment2.getView();
                        if (view7 != null) {
                            View findViewById3 = view7.findViewById(2131361948);
                            if (findViewById3 != null) {
                                UiHelpers.makeVisible(findViewById3);
                            }
                        }
                    } else if (id == 2131362742) {
                        // The two navigation ids differ only in the last ConsultationNavLambda
                        // argument, 0 or 1. Each dismisses the dialog right after animateReveal is
                        // called.
                        DoctorProfileFragment.animateReveal$lambda$0(doctorProfileFragment, new ConsultationNavLambda(doctorProfileFragment, callType, 0));
                        baseDialogFragment2.dismiss();
                    } else if (id == 2131362441) {
                        DoctorProfileFragment.animateReveal$lambda$0(doctorProfileFragment, new ConsultationNavLambda(doctorProfileFragment, callType, 1));
                        baseDialogFragment2.dismiss();
                    }
                    return unit;
                }
        }
    }
}
