package app.chat;

import java.util.ArrayList;
import java.util.List;

import Q0.StringUtils;
import Q5.CoroutineUtils;
import Q5.UiHelpers;
import app.consultation2.ChatUi;

import com.solletor.tabibipatients.uicomman.model.ChatType;
import com.solletor.tabibipatients.uicomman.vm.ChatVM;

import D4.ChatItem;
import L7.CoroutineScope;
import m7.Unit;
import n7.CollectionsKt;
import q7.Continuation2;
import s7.ContinuationImpl2;
import u4.ChatRequest;
import u4.DirectChatType;
import u4.GroupChatType;
import y7.Function2;

/**
 * Coroutine body that forwards the given ChatUi items to the receiver of the current chat.
 */
public final class ChatTypeSender extends ContinuationImpl2 implements Function2 {
    public final List items;
     public final ChatVM vm;

    public ChatTypeSender(ChatVM vm,  List items, Continuation2 continuation) {
       super(2,continuation);
        this.vm = vm;
        this.items = items;
    }

    public final Continuation2 create(Object value, Continuation2 completion) {
        return new ChatTypeSender(vm,items, completion);
    }


    public final Object invoke(Object p1, Object p2) {
        // Every call builds a new instance, so no state carries over between runs.
        return ((ChatTypeSender)this.create((CoroutineScope)p1, (Continuation2)p2)).invokeSuspend(Unit.INSTANCE);
    }


    public final Object invokeSuspend(Object it) {
        // Rethrows if resumed with a failure.
        CoroutineUtils.throwOnFailure(it);
        ChatType chatType = this.vm.chatType;
        // Group chats and chat types other than direct or request forward nothing.
        if (!(chatType instanceof GroupChatType)) {
            if (chatType instanceof DirectChatType) {
                // A missing receiver id or user id becomes "".
                String receiverId = UiHelpers.stringOrDefault(((DirectChatType)chatType).id,"");
                String userId = StringUtils.userIdOrDefault(this.vm.auth,"");
                ArrayList chatItems = new ArrayList<>(CollectionsKt.collectionSize(items));
                for (ChatUi chatUi : (Iterable<ChatUi>) items) {
                    chatItems.add(new ChatItem(chatUi, null));
                }
                this.vm.repository.forwardMessages(receiverId, userId, chatItems, this.vm.getChatReference());
            } else if (chatType instanceof ChatRequest) {
                String receiverId = UiHelpers.stringOrDefault(((ChatRequest)chatType).id,"");
                String userId = StringUtils.userIdOrDefault(this.vm.auth,"");
                ArrayList chatItems = new ArrayList<>(CollectionsKt.collectionSize(items));
                for (ChatUi chatUi : (Iterable<ChatUi>) items) {
                    chatItems.add(new ChatItem(chatUi, null));
                }
                this.vm.repository.forwardMessages(receiverId, userId, chatItems, this.vm.getChatReference());
            }
        }

        return Unit.INSTANCE;
    }
}
