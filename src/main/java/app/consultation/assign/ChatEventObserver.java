/*
 * Forwards chat-screen LiveData updates into a ChatFragment's views. One observer class serves
 * several streams, and the eventType passed at construction picks which one. onChanged casts the
 * emitted value to the type that stream carries and writes it into the fragment's view binding:
 * audio state to the input bar, one-shot events to a dialog, loader updates, one message's media
 * state, a banner text, or batches of message statuses. Each branch reads the fragment's binding
 * at call time, so updates must only arrive while the view exists; a null binding throws
 * UninitializedPropertyAccessException.
 */
package app.consultation.assign;

import app.lambdas.ChatFragmentBinding;

import app.media.AudioState;
import app.media.IdleState;
import app.media.PlayerState;
import app.media.PlayingState;
import app.media.SetupViewLambda;

import app.consultation.Attachment;
import app.consultation.model.ChatMediaStatus;
import app.consultation2.ChatUi;
import app.dialog.BaseDialogFragment;
import app.dialog.PopupOptions;
import app.injection.TaggedEvent;
import app.read.options.ViewUtils;
import app.ui.base.ConsumableEvent;
import app.ui.util.UiHelpers;

import android.support.v4.media.session.a_2;
import android.content.res.ColorStateList;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.solletor.tabibipatients.ui.widget.ChatInputView;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChatEventObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 audio state, 1 consumable chat event, 2 tagged loader
     * event, 3 single media status, 4 banner text, and 5 or any other value a list of media
     * statuses.
     */
    public final int eventType;

    public final ChatFragment fragment;

    public ChatEventObserver(ChatFragment chatFragment, int type) {
        this.eventType = type;
        this.fragment = chatFragment;
    }

    /**
     * The switch is on eventType, not on the value's class, so the emitted value must match the
     * chosen stream or the cast throws ClassCastException.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.eventType) {
            case 0:
                AudioState audioState = (AudioState) obj;
                ChatFragment chatFragment = this.fragment;
                Intrinsics.checkNotNullParameter(chatFragment, "this$0");
                a_2 playerState = audioState.state;
                // In the idle state the input bar goes into its recording mode and nothing else
                // changes.
                if (playerState.equals(IdleState.instance)) {
                    ChatFragmentBinding chatFragmentBinding = chatFragment.binding;
                    if (chatFragmentBinding != null) {
                        ((ChatInputView) chatFragmentBinding.chatInput).startRecording();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                if (playerState.equals(PlayingState.instance)) {
                    // Equality with PlayingState.instance does not by itself fix the type; if the
                    // value is not a PlayingState, the branch returns without touching the view.
                    if (!(playerState instanceof PlayingState)) {
                        playerState = null;
                    }
                    PlayingState playingState = (PlayingState) playerState;
                    if (playingState != null) {
                        ChatFragmentBinding chatFragmentBinding2 = chatFragment.binding;
                        if (chatFragmentBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The progress limit and the three preview values are read from static
                        // fields of PlayingState, not from this audioState.
                        int maxProgress = PlayingState.loadingCode;
                        ((ChatInputView) chatFragmentBinding2.chatInput).setAudioMaxProgress(maxProgress);
                        ChatFragmentBinding chatFragmentBinding3 = chatFragment.binding;
                        if (chatFragmentBinding3 != null) {
                            int pausedCode = PlayingState.pausedCode;
                            int seekingCode = PlayingState.seekingCode;
                            int bufferingCode = PlayingState.bufferingCode;
                            ((ChatInputView) chatFragmentBinding3.chatInput).showAudioPreview(pausedCode, seekingCode, bufferingCode);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    return;
                }
                // On completion the input's audio is reset, and the finished path is stored on the
                // view model as completedAudioSource.
                if (playerState.equals(PlayerState.completed)) {
                    ChatFragmentBinding chatFragmentBinding4 = chatFragment.binding;
                    if (chatFragmentBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ChatInputView) chatFragmentBinding4.chatInput).resetAudio();
                    chatFragment.getViewModel().completedAudioSource = audioState.path;
                    return;
                }
                if (playerState.equals(PlayerState.stopped)) {
                    ChatFragmentBinding chatFragmentBinding5 = chatFragment.binding;
                    if (chatFragmentBinding5 != null) {
                        ((ChatInputView) chatFragmentBinding5.chatInput).stopRecording();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Any state not matched above ends in stopRecording, the same as the stopped
                // state.
                ChatFragmentBinding chatFragmentBinding6 = chatFragment.binding;
                if (chatFragmentBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ChatInputView) chatFragmentBinding6.chatInput).stopRecording();
                return;
            case 1:
                ConsumableEvent consumableEvent = (ConsumableEvent) obj;
                ChatFragment chatFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(chatFragment2, "this$0");
                // consume() yields null when there is nothing to deliver, and then no dialog is
                // shown; a dialog appears only for a non-null result.
                ChatUi chatUi = (ChatUi) consumableEvent.consume();
                if (chatUi != null) {
                    FragmentManager childFragmentManager = chatFragment2.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                    // Integer resource ids and a null colour list, passed unchanged into
                    // SetupViewLambda.
                    Integer num = 2131886337;
                    Integer num2 = 2131886203;
                    ColorStateList num3 = null;
                    // Options, layout setup and click handler are all set before show, so they are
                    // in place when the dialog attaches to the child fragment manager under the
                    // tag logo.
                    PopupOptions popupOptions = new PopupOptions(false, 27);
                    BaseDialogFragment baseDialogFragment = new BaseDialogFragment(2131558449);
                    baseDialogFragment.setConfig(popupOptions);
                    baseDialogFragment.configure(new SetupViewLambda(2131886208, 2131886208, 2131886395, num, num2, num3));
                    // The click handler gets the fragment and the consumed ChatUi, so a click acts
                    // on the message that raised this event.
                    baseDialogFragment.setClickListener(new ArticleDetailFragment(chatFragment2, chatUi, 1));
                    baseDialogFragment.show(childFragmentManager, "logo");
                }
                return;
            case 2:
                TaggedEvent taggedEvent = (TaggedEvent) obj;
                ChatFragment chatFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(chatFragment3, "this$0");
                ChatFragmentBinding chatFragmentBinding7 = chatFragment3.binding;
                if (chatFragmentBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A null event fails here with a NullPointerException before the input view is
                // called.
                Intrinsics.checkNotNull(taggedEvent);
                Object tag = taggedEvent.tag;
                // Only an Integer tag is forwarded; any other tag type, or none, is passed on as
                // null.
                if (!(tag instanceof Integer)) {
                    tag = null;
                }
                ((ChatInputView) chatFragmentBinding7.chatInput).updateLoaders(taggedEvent, (Integer) tag);
                return;
            case 3:
                ChatMediaStatus chatMediaStatus = (ChatMediaStatus) obj;
                ChatFragment chatFragment4 = this.fragment;
                Intrinsics.checkNotNullParameter(chatFragment4, "this$0");
                // A null status is ignored, and the list is not touched.
                if (chatMediaStatus != null) {
                    ChatFragmentBinding chatFragmentBinding8 = chatFragment4.binding;
                    if (chatFragmentBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    int position = chatMediaStatus.index;
                    // The status index serves both to look up the bound ChatUi and to redraw that
                    // row; if no item is found there, nothing changes.
                    ChatUi chatUi2 = (ChatUi) ViewUtils.itemAt((RecyclerView) chatFragmentBinding8.messageList, position);
                    if (chatUi2 != null) {
                        Attachment attachment = chatUi2.attachment;
                        if (attachment != null) {
                            // Copies the new player state onto the message's attachment so the row
                            // shows it when rebound; a message without an attachment is only
                            // redrawn.
                            attachment.playerState = chatMediaStatus.mediaModel.state;
                        }
                        ChatFragmentBinding chatFragmentBinding9 = chatFragment4.binding;
                        if (chatFragmentBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView.Adapter adapter = ((RecyclerView) chatFragmentBinding9.messageList).getAdapter();
                        if (adapter != null) {
                            // Only the one row is rebound, not the whole list.
                            adapter.notifyItemChanged(position);
                        }
                    }
                }
                return;
            case 4:
                String text = (String) obj;
                ChatFragment chatFragment5 = this.fragment;
                Intrinsics.checkNotNullParameter(chatFragment5, "this$0");
                // Non-empty text fills the banner and makes it visible; otherwise the banner is
                // hidden with setGone and its text is left as it was.
                if (UiHelpers.isNotEmptyValue(text)) {
                    ChatFragmentBinding chatFragmentBinding10 = chatFragment5.binding;
                    if (chatFragmentBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) chatFragmentBinding10.chatOinChatText).setText(text);
                    ChatFragmentBinding chatFragmentBinding11 = chatFragment5.binding;
                    if (chatFragmentBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    FrameLayout frameLayout = (FrameLayout) chatFragmentBinding11.chatOinChatLay;
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "chatOinChatLay");
                    UiHelpers.makeVisible(frameLayout);
                } else {
                    ChatFragmentBinding chatFragmentBinding12 = chatFragment5.binding;
                    if (chatFragmentBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    FrameLayout frameLayout2 = (FrameLayout) chatFragmentBinding12.chatOinChatLay;
                    Intrinsics.checkNotNullExpressionValue(frameLayout2, "chatOinChatLay");
                    UiHelpers.setGone(frameLayout2);
                }
                return;
            case 5:
                List list = (List) obj;
                ChatFragment chatFragment6 = this.fragment;
                Intrinsics.checkNotNullParameter(chatFragment6, "this$0");
                // Each status is applied through updateMessageStatus, then the whole list is
                // refreshed once; the refresh runs even when the list is null.
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        chatFragment6.updateMessageStatus((ChatMediaStatus) it.next());
                    }
                }
                ChatFragmentBinding chatFragmentBinding13 = chatFragment6.binding;
                if (chatFragmentBinding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView.Adapter adapter2 = ((RecyclerView) chatFragmentBinding13.messageList).getAdapter();
                if (adapter2 != null) {
                    adapter2.notifyDataSetChanged();
                }
                return;
            // Does the same work as case 5, so every eventType above 5 behaves like 5.
            default:
                List list2 = (List) obj;
                ChatFragment chatFragment7 = this.fragment;
                Intrinsics.checkNotNullParameter(chatFragment7, "this$0");
                if (list2 != null) {
                    Iterator it2 = list2.iterator();
                    while (it2.hasNext()) {
                        chatFragment7.updateMessageStatus((ChatMediaStatus) it2.next());
                    }
                }
                ChatFragmentBinding chatFragmentBinding14 = chatFragment7.binding;
                if (chatFragmentBinding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView.Adapter adapter3 = ((RecyclerView) chatFragmentBinding14.messageList).getAdapter();
                if (adapter3 != null) {
                    adapter3.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }
}
