package G;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.dialog.BaseDialogFragment;

import com.solletor.tabibipatients.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Prepares the general confirm dialog (missing; written from its callers): the message, the
 * confirm button's text and tint (none when tint is null), and both buttons to the dialog's click
 * listener.
 */
public final class DialogTextOptions extends Lambda implements Function3 {
    public final ColorStateList tint;
    public final int messageRes;
    public final int buttonRes;

    public DialogTextOptions(ColorStateList tint, int messageRes, int buttonRes, int kind) {
        super(3);
        this.tint = tint;
        this.messageRes = messageRes;
        this.buttonRes = buttonRes;
    }

    @Override
    public Object invoke(Object dialogArg, Object view, Object listener) {
        BaseDialogFragment dialog = (BaseDialogFragment) dialogArg;
        ((TextView) dialog.findView(R.id.alert_popup_message)).setText(messageRes);
        Button confirm = dialog.findView(R.id.buttonVerify);
        confirm.setText(buttonRes);
        if (tint != null) {
            confirm.setBackgroundTintList(tint);
        }
        confirm.setOnClickListener((View.OnClickListener) listener);
        dialog.findView(R.id.alert_popup_cancel).setOnClickListener((View.OnClickListener) listener);
        return Unit.INSTANCE;
    }
}
