package messages;

import app.consultation.assign.ChatDialogHandler;
import app.consultation.assign.ChatFragment;
import app.consultation.assign.RenameDialogHandler;
import app.consultation2.ChatUi;
import app.dialog.BaseDialogFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;

import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.uicomman.model.ChatType;

import kotlin.Unit;

/**
 * The chat screen's options menu (MessageChatFragment's popup; kind 0 is its only use). Item ids
 * are those the menu adds: 1 rename, 2 invite, 3 set description, 4 show description, 5 members.
 */
public final class ChatMessage implements PopupMenu.OnMenuItemClickListener {
    public final MessageChatFragment fragment;
    public final int kind;

    public ChatMessage(MessageChatFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        MessageChatFragment fragment = this.fragment;
        switch (item.getItemId()) {
            case 1: {
                // Rename: the name dialog of the hosted chat panel; its save button goes to
                // RenameDialogHandler's default kind, which keeps the name on the view model and
                // hands sendMessage an empty message (the name is written, the message not sent).
                Fragment child = fragment.getChildFragmentManager().findFragmentById(R.id.chatContainer);
                if (!(child instanceof ChatFragment)) {
                    return true;
                }
                BaseDialogFragment dialog = new BaseDialogFragment(R.layout.dialog_chat_rename);
                dialog.configure((owner, view, self) -> {
                    ((View) view).findViewById(R.id.positive).setOnClickListener((BaseDialogFragment) self);
                    return Unit.INSTANCE;
                });
                ChatUi message = new ChatUi("", "", true, false, null, null, 0, "", "", null, null, "", null, 0);
                dialog.setClickListener(new RenameDialogHandler((ChatFragment) child, message, 1));
                dialog.show(child.getChildFragmentManager(), "rename");
                return true;
            }
            case 2: {
                // Invite: the doctor picker answers "ca_data" to the screen's onActivityResult
                // under its request code 22.
                Intent intent = new Intent(fragment.getContext(), ContainerActivity.class);
                intent.putExtra("frag_c", 27);
                intent.putExtra("tit_bu", fragment.getString(2131886787));
                fragment.startActivityForResult(intent, fragment.requestCode, null);
                return true;
            }
            case 3: {
                // Set description: the text dialog of the hosted chat panel; its save button goes
                // to ChatDialogHandler kind 1, which writes the description.
                Fragment child = fragment.getChildFragmentManager().findFragmentById(R.id.chatContainer);
                if (!(child instanceof ChatFragment)) {
                    return true;
                }
                BaseDialogFragment dialog = new BaseDialogFragment(R.layout.dialog_chat_description);
                dialog.configure((owner, view, self) -> {
                    ((View) view).findViewById(R.id.positive).setOnClickListener((BaseDialogFragment) self);
                    return Unit.INSTANCE;
                });
                dialog.setClickListener(new ChatDialogHandler((ChatFragment) child, 1));
                dialog.show(child.getChildFragmentManager(), "desc");
                return true;
            }
            case 5: {
                // Members: the chat's members sheet on the chat's id; shown on the activity's
                // fragments, so the sheet keeps a MessageChatVM of its own.
                ChatType type = fragment.getViewModel().chatType;
                Bundle args = new Bundle();
                args.putString("chat_id", type != null ? type.getThisChatId() : null);
                app.ui.adapter2.MessageChatFragment sheet = new app.ui.adapter2.MessageChatFragment();
                sheet.setArguments(args);
                sheet.show(fragment.getParentFragmentManager(), "members");
                return true;
            }
            default:
                // Showing the description (4) has no dialog in this version.
                return false;
        }
    }
}
