package messages;

import android.content.res.ColorStateList;
import android.widget.TextView;

import K3.BaseViewHolder;
import com.solletor.tabibipatients.R;
import app.consultation.DoctorItem;
import app.read.options.ViewUtils;
import app.ui.util.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Binds one row of the doctor's chats (a DoctorItem of users_chats/{uid}/chats), as
 * app.ui.adapter.ItemRenderer's kind 1 binds a conversation row of another version of the tab:
 * the title, the last message, and the unread count, hidden at 0. The count badge takes the
 * first colour, the last message the second.
 */
public final class ChatRowBinder extends Lambda implements Function2 {
    public final MessagesTabFragment fragment;
    public final ColorStateList badgeTint;
    public final ColorStateList textTint;

    public ChatRowBinder(MessagesTabFragment fragment, ColorStateList badgeTint, ColorStateList textTint) {
        super(2);
        this.fragment = fragment;
        this.badgeTint = badgeTint;
        this.textTint = textTint;
    }

    @Override
    public Object invoke(Object holderObj, Object itemObj) {
        BaseViewHolder holder = (BaseViewHolder) holderObj;
        DoctorItem item = (DoctorItem) itemObj;
        TextView name = holder.get(R.id.tvConversationName);
        name.setText(ViewUtils.combineNames(ViewUtils.orDefault(item.titleAr, ""), ViewUtils.orDefault(item.titleEn, "")));
        TextView lastMessage = holder.get(R.id.tvConversationSpecialty);
        lastMessage.setText(ViewUtils.orDefault(item.lastMessage, ""));
        lastMessage.setTextColor(this.textTint);
        TextView count = holder.get(R.id.conversationNewMessagesCount);
        int pending = item.pendingCount != null ? item.pendingCount : 0;
        // A null count counts as 0, so the badge is hidden rather than showing an empty text.
        if (pending > 0) {
            count.setText(String.valueOf(pending));
            count.setBackgroundTintList(this.badgeTint);
            UiHelpers.makeVisible(count);
        } else {
            UiHelpers.setGone(count);
        }
        return Unit.INSTANCE;
    }
}
