package app.consultation.assign;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.solletor.tabibipatients.R;

import app.chat.DeliverMessageByType;
import app.consultation2.ChatUi;
import app.dialog.BaseDialogFragment;
import app.read.options.ViewUtils;
import com.solletor.tabibipatients.uicomman.vm.ChatVM;
import helpers.StringUtils;

/**
 * Dialog button callbacks bound to one message. In both kinds, only the positive button acts.
 */
public final class RenameDialogHandler extends z7.l_2 implements y7.e_2 {
    public final int kind;
    public final ChatFragment fragment;
    public final ChatUi message;

    public RenameDialogHandler(ChatFragment chatFragment, ChatUi message, int kind) {
        super(2);
        this.kind = kind;
        this.fragment = chatFragment;
        this.message = message;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                int id = StringUtils.viewIdOf((View) first, "view", (BaseDialogFragment) second, "dialog");
                ChatFragment chatFragment2 = fragment;
                if (id == R.id.positive) {
                    ChatVM viewModel = chatFragment2.getViewModel();
                    ChatUi message2 = message;
                    // Kind 0 hands the message unchanged to DeliverMessageByType on the view
                    // model's scope and reads no input from the dialog.
                    L7.A_2.v(viewModel.scope(), null, null, new DeliverMessageByType(viewModel, message2, null), 3);
                }
                return m7.n_2.a;
            }
            default: {
                View view = (View) first;
                BaseDialogFragment baseDialogFragment = (BaseDialogFragment) second;
                int id3 = StringUtils.viewIdOf(view, "view", baseDialogFragment, "dialog");
                ChatFragment chatFragment3 = fragment;
                if (id3 == R.id.positive) {
                    View dialogView = baseDialogFragment.getView();
                    String name;
                    // A missing dialog view, a missing editText or null text all end up as an
                    // empty title.
                    if (dialogView == null) {
                        name = null;
                    }
                    else {
                        EditText editText2 = (EditText) dialogView.findViewById(R.id.editText);
                        if (editText2 == null) {
                            name = null;
                        } else {
                            Editable text2 = editText2.getText();
                            name = text2 == null ? null : text2.toString();
                        }
                    }
                    String title2 = ViewUtils.orDefault((name), "");
                    // The title is stored on the view model before sendMessage is called with the
                    // message.
                    chatFragment3.getViewModel().title = title2;
                    ChatUi message3 = message;
                    chatFragment3.getViewModel().sendMessage(message3);
                }
                return m7.n_2.a;
            }
        }
    }
}
