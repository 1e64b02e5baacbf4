package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The screens' small actions on a fragment, chosen by kind (most run 3200 ms after a snackbar,
 * through runDelayed). Only the kinds of the screens in the build are written; another kind
 * throws.
 */
public final class RetryAction extends Lambda implements Function0 {

    public final Object fragment;

    public final int kind;

    public RetryAction(Object fragment, int kind) {
        super(0);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1:
            case 2: {
                // The reserved-forms sheets after their message: the add sheet (1) or the edit
                // sheet (2) closes.
                ReservedFormsFragment forms = (ReservedFormsFragment) fragment;
                app.dialog.BaseDialogFragment sheet = kind == 1 ? forms.actionSheet : forms.dialog;
                if (sheet != null && sheet.isAdded()) {
                    sheet.dismiss();
                }
                return Unit.INSTANCE;
            }
            case 3:
                // BaseFragment's lazy, made in its constructor and never read: nothing to compute.
                return Unit.INSTANCE;
            case 4:
            case 5:
            case 6:
                // The article screen after its like, block and report snackbars: the same
                // activity check as below, its result unused.
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 29:
                // The sign-in and code screens after their snackbar (16-18: the consultation screen after an
                // error or a message, DetailConsultationHandler 1-3; 19: the consultation screen after a failed delete's message; 20: the consultation screen after
                // a rejected file type; 21-23: the consultation form after a failed send's message, ConsultationObserver2; 24-26: the consultation form after its too many files or
                // symptoms message, ViewClickHandler 15-17; 15 and 29: the assign screen and the doctor picker after their message): like LoginFragment's
                // ViewModelAccessor 0 and 1, only the activity check, with its result unused.
                ((app.ui.base.CoreFragment) fragment).isActivityActive();
                return Unit.INSTANCE;
            case 27:
            case 28:
                // The patient profile after its load's error message (StateObserver 0: the user's
                // load by use_id, 1: a consultation's patient by patient_consul_i): the load again.
                ((app.profile.ProfileFragment) fragment).onPreCreate();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("RetryAction kind " + kind + " is not written yet");
        }
    }
}
