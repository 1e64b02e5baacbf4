/*
 * Coroutine body that forwards a list of chat items to the chat the view model has open. It reads
 * the chat type and wraps each item in a MessageWithReceiver with no receiver. It then hands them,
 * with the receiver id and the signed-in user's id, to the repository's forwardMessages. label is
 * 0 on the first pass and 1 once the forward has started. A group chat, or any other type, sends
 * nothing.
 */
package app.chat;

import java.util.ArrayList;
import java.util.List;

import strings.StringUtils;
import kotlin.ResultKt;
import app.ui.util.UiHelpers;
import app.consultation2.ChatUi;

import com.solletor.tabibipatients.uicomman.model.ChatType;
import com.solletor.tabibipatients.uicomman.vm.ChatVM;

import app.messages.MessageWithReceiver;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import chattypes.ChatRequest;
import chattypes.DirectChatType;
import chattypes.GroupChatType;
import kotlin.jvm.functions.Function2;

public final class ChatTypeSender extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final List items;
     public final ChatVM vm;

    public ChatTypeSender(ChatVM vm,  List items, Continuation continuation) {
       super(2,continuation);
        this.vm = vm;
        this.items = items;
    }

    /**
     * Builds a fresh instance for each launch, so label starts at 0.
     */
    public final Continuation create(Object value, Continuation completion) {
        return new ChatTypeSender(vm,items, completion);
    }


    /**
     * The first argument must be a CoroutineScope or the cast fails; the body then runs at once
     * with Unit.
     */
    public final Object invoke(Object p1, Object p2) {
        return ((ChatTypeSender)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }


    public final Object invokeSuspend(Object it) {
        ResultKt.throwOnFailure(it);
        // Resumed after the forward's writes: nothing is left to do.
        if (this.label != 0) return Unit.INSTANCE;
        // Set before the call, so a resume after suspension takes the early return above instead
        // of forwarding twice.
        this.label = 1;
        ChatType chatType = this.vm.getChatType();
        if (!(chatType instanceof GroupChatType)) {
            if (chatType instanceof DirectChatType) {
                // For a direct chat the receiver is the chat's own id.
                String receiverId = UiHelpers.stringOrDefault(((DirectChatType)chatType).chatId,"");
                String userId = StringUtils.uidOrDefault(this.vm.getAuth(),"");
                // Every element must be a ChatUi, or the cast in the loop fails.
                ArrayList chatItems = new ArrayList<>(items.size());
                for (ChatUi chatUi : (Iterable<ChatUi>) items) {
                    chatItems.add(new MessageWithReceiver(chatUi, null));
                }
                Object sent = this.vm.getRepository().forwardMessages(receiverId, userId, chatItems, this.vm.getScope(), this);
                // When forwardMessages suspends, its marker goes back to the caller, and the body
                // resumes later through this continuation.
                if (sent == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return sent;
            } else if (chatType instanceof ChatRequest) {
                // A chat request is forwarded the same way, with the request's chat id as
                // receiver.
                String receiverId = UiHelpers.stringOrDefault(((ChatRequest)chatType).chatId,"");
                String userId = StringUtils.uidOrDefault(this.vm.getAuth(),"");
                ArrayList chatItems = new ArrayList<>(items.size());
                for (ChatUi chatUi : (Iterable<ChatUi>) items) {
                    chatItems.add(new MessageWithReceiver(chatUi, null));
                }
                Object sent = this.vm.getRepository().forwardMessages(receiverId, userId, chatItems, this.vm.getScope(), this);
                if (sent == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return sent;
            }
        }

        return Unit.INSTANCE;
    }
}
