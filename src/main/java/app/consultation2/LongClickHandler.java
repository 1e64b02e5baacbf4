/*
 * Reacts to long presses on list rows in two ways chosen by kind. Kinds 0 and 1 toggle a session
 * row's isEdited flag, redraw that row and pass the ConsultFragment a selection list with the chat
 * added or removed. Kind 2 and any other kind copy a chat message's text to the clipboard, give
 * haptic feedback and show a short toast. The holder and fragment are stored as base types and
 * cast per kind, so each kind must be paired with matching holder and fragment types.
 */
package app.consultation2;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import K3.BaseViewHolder;
import app.consultation.assign.ChatFragment;
import app.consultation.assign.MessageViewHolder;
import app.injection.BaseFragment;
import app.read.options.ViewUtils;
import com.solletor.tabibipatients.R;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LongClickHandler implements View.OnLongClickListener {
    public final int kind;
    public final ChatUi chat;
    public final BaseViewHolder holder;
    public final BaseFragment fragment;

    /**
     * All four references are fixed at construction. chat is the row's model, and the selection
     * kinds change it in place.
     */
    public LongClickHandler(ChatUi chatUi, BaseViewHolder baseViewHolder, BaseFragment baseFragment, int kind) {
        this.kind = kind;
        this.chat = chatUi;
        this.holder = baseViewHolder;
        this.fragment = baseFragment;
    }

    @Override
    public final boolean onLongClick(View v) {
        switch (this.kind) {
            case 0:
                ChatUi chatUi = this.chat;
                // These casts throw ClassCastException if a selection kind is built with a
                // MessageViewHolder or ChatFragment.
                SessionViewHolder mViewHolder = (SessionViewHolder)this.holder;
                ConsultFragment viewcons = (ConsultFragment)this.fragment;
                Intrinsics.checkNotNullParameter(mViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(viewcons, "this$1");
                // Toggle selection and add or remove the item from the fragment's selection.
                boolean edited = chatUi.isEdited ^ true;
                chatUi.isEdited = edited;
                // notifyItemChanged rebinds the row so its look follows the new isEdited value.
                // getAdapterPosition can be RecyclerView.NO_POSITION if the row is being removed.
                mViewHolder.getBindingAdapter().notifyItemChanged(mViewHolder.getAdapterPosition());
                boolean z = chatUi.isEdited;
                // plus and minus build new lists, so selectedItems is not changed here;
                // updateSelection gets the new list. For example, if selectedItems is [A], a press
                // on an unselected B passes [A, B], while a press on selected A passes [].
                ArrayList arrayList = viewcons.selectedItems;
                if (z) {
                    viewcons.updateSelection(CollectionsKt.plus(arrayList, chatUi));
                } else {
                    viewcons.updateSelection(CollectionsKt.minus(arrayList, chatUi));
                }
                // Returning false leaves the long press unconsumed, so the view's default
                // long-click handling may also run.
                return false;
            case 1:
                ChatUi chatUi2 = this.chat;
                SessionViewHolder mViewHolder2 = (SessionViewHolder) this.holder;
                ConsultFragment consultFragment = (ConsultFragment) this.fragment;
                Intrinsics.checkNotNullParameter(mViewHolder2, "this$0");
                Intrinsics.checkNotNullParameter(consultFragment, "this$1");
                // This is the same toggle as kind 0, cast to the same SessionViewHolder and
                // ConsultFragment types.
                boolean mode2 = chatUi2.isEdited ^ true;
                chatUi2.isEdited = mode2;
                mViewHolder2.getBindingAdapter().notifyItemChanged(mViewHolder2.getAdapterPosition());
                boolean boolean1 = chatUi2.isEdited;
                ArrayList arrayList2 = consultFragment.selectedItems;
                if (boolean1) {
                    consultFragment.updateSelection(CollectionsKt.plus(arrayList2, chatUi2));
                } else {
                    consultFragment.updateSelection(CollectionsKt.minus(arrayList2, chatUi2));
                }
                return false;
            case 2:
                ChatUi chatUi3 = this.chat;
                MessageViewHolder mViewHolder3 = (MessageViewHolder) this.holder;
                ChatFragment chatFragment = (ChatFragment) this.fragment;
                Intrinsics.checkNotNullParameter(mViewHolder3, "this$0");
                Intrinsics.checkNotNullParameter(chatFragment, "this$1");
                // The text is copied using the row's context, while the toast uses the fragment's
                // context and string. A duration of 0 is Toast.LENGTH_SHORT.
                ViewUtils.copyToClipboard(mViewHolder3.itemView.getContext(), chatUi3.text);
                Context context3 = mViewHolder3.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                ViewUtils.hapticFeedback(context3, 51);
                Toast.makeText(chatFragment.getContext(), chatFragment.getString(R.string.icu_text_copied), 0).show();
                return false;
            default:
                ChatUi chatUi4 = this.chat;
                MessageViewHolder mViewHolder4 = (MessageViewHolder) this.holder;
                ChatFragment chatFragment2 = (ChatFragment) this.fragment;
                Intrinsics.checkNotNullParameter(mViewHolder4, "this$0");
                Intrinsics.checkNotNullParameter(chatFragment2, "this$1");
                // This is the same copy, haptic feedback and toast as kind 2, cast to
                // MessageViewHolder and ChatFragment.
                ViewUtils.copyToClipboard(mViewHolder4.itemView.getContext(), chatUi4.text);
                Context itemViewCtx = mViewHolder4.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(itemViewCtx, "getContext(...)");
                ViewUtils.hapticFeedback(itemViewCtx, 51);
                Toast.makeText(chatFragment2.getContext(), chatFragment2.getString(R.string.icu_text_copied), 0).show();
                return false;
        }
    }
}
