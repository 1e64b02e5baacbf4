package B;

import android.view.View;
import android.widget.EditText;

import app.dialog.BaseDialogFragment;
import app.messages.ConsultationDraft;

import com.solletor.tabibipatients.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Prepares a dialog for a saved text (missing; written from its caller, kind 3: the reserved
 * form's edit sheet): the text in comment_et, act_btn and cnl_btn to the dialog's click listener.
 */
public final class DraftDialogBinder extends Lambda implements Function3 {
    public final ConsultationDraft draft;
    public final int kind;

    public DraftDialogBinder(ConsultationDraft draft, int kind) {
        super(3);
        this.draft = draft;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialogArg, Object view, Object listener) {
        BaseDialogFragment dialog = (BaseDialogFragment) dialogArg;
        ((EditText) dialog.findView(R.id.comment_et)).setText(draft.text);
        dialog.findView(R.id.act_btn).setOnClickListener((View.OnClickListener) listener);
        dialog.findView(R.id.cnl_btn).setOnClickListener((View.OnClickListener) listener);
        return Unit.INSTANCE;
    }
}
