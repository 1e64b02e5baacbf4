/*
 * Dialog click handlers for one chat message, bound to the fragment and the ChatUi given at
 * construction. Both kinds resolve the clicked id with StringUtils.requireViewId and ignore other
 * buttons. Kind 0 launches DeliverMessageByTypeKt.deliverMessageByType for the message on the view
 * model's scope. Any other kind reads the dialog's edit text into the view model's title and then
 * calls sendMessage with the message.
 */
package app.consultation.assign;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.solletor.tabibipatients.R;

import app.chat.DeliverMessageByTypeKt;
import app.consultation2.ChatUi;
import app.dialog.BaseDialogFragment;
import app.read.options.ViewUtils;
import com.solletor.tabibipatients.uicomman.vm.ChatVM;
import app.common.StringUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RenameDialogHandler extends Lambda implements Function2 {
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
                int id = StringUtils.requireViewId((View) first, "view", (BaseDialogFragment) second, "dialog");
                ChatFragment chatFragment2 = fragment;
                if (id == R.id.buttonVerify) {
                    ChatVM viewModel = chatFragment2.getViewModel();
                    ChatUi message2 = message;
                    // launch returns at once, and message2 is the same ChatUi this handler was
                    // built with.
                    BuildersKt.launch(viewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> DeliverMessageByTypeKt.deliverMessageByType(viewModel, message2, (Continuation) cont));
                }
                return Unit.INSTANCE;
            }
            default: {
                View view = (View) first;
                BaseDialogFragment baseDialogFragment = (BaseDialogFragment) second;
                int id3 = StringUtils.requireViewId(view, "view", baseDialogFragment, "dialog");
                ChatFragment chatFragment3 = fragment;
                if (id3 == R.id.positive) {
                    View dialogView = baseDialogFragment.getView();
                    String name;
                    // A missing dialog view, EditText or text each ends as null, which orDefault
                    // turns into "". The title is therefore set and the message sent even with no
                    // input.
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
                    // The title is written before sendMessage is called, so sendMessage runs after
                    // the view model already holds the new title.
                    chatFragment3.getViewModel().title = title2;
                    ChatUi message3 = message;
                    chatFragment3.getViewModel().sendMessage(message3);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
