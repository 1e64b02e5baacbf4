package app.listeners;

import android.view.View;

import app.dialog.BaseDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** View preparers of this package's dialogs (missing; only the one in the build is written). */
public final class MessageClickListener {

    /**
     * The add-form sheet (modal_add_reserved_form): its send and cancel buttons go to the dialog's
     * click listener.
     */
    public static final Function3 ADD_FORM_DIALOG = (dialogArg, view, listener) -> {
        BaseDialogFragment dialog = (BaseDialogFragment) dialogArg;
        dialog.findView(2131362435).setOnClickListener((View.OnClickListener) listener);
        dialog.findView(2131362434).setOnClickListener((View.OnClickListener) listener);
        return Unit.INSTANCE;
    };

    private MessageClickListener() {
    }
}
