package app.consultation.assign;

import android.view.View;
import android.widget.EditText;

import app.consultation2.ChatUi;
import app.dialog.BaseDialogFragment;
import app.ui.util.UiHelpers;

import com.solletor.tabibipatients.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The buttons of the chat panel's input dialog (ChatEventObserver kind 1, layout dialog_input), under
 * the name the compiled panel gives it. Kind 1: the send button (buttonCancel, labelled send there)
 * sends the typed text as the signed-in user's message, as the panel's own send does; empty text is
 * not sent. Either button closes the dialog, whose options do not close it on a click.
 */
public final class ArticleDetailFragment extends Lambda implements Function2 {
    public final int kind;
    public final ChatFragment fragment;
    public final ChatUi message;

    public ArticleDetailFragment(ChatFragment fragment, ChatUi message, int kind) {
        super(2);
        this.kind = kind;
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        View view = (View) first;
        BaseDialogFragment dialog = (BaseDialogFragment) second;
        if (view.getId() == R.id.buttonCancel) {
            EditText input = dialog.findView(R.id.editTextCallBackInput);
            String text = input == null || input.getText() == null ? "" : input.getText().toString();
            if (UiHelpers.isNotEmptyValue(text.trim())) {
                String uid = strings.StringUtils.uidOrDefault(this.fragment.auth, "");
                this.fragment.getViewModel().uploadMessage(new ChatUi("", text, true, false, null, null, 0, "", "", null, null, uid, null, 0));
            }
        }
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
