/*
 * Continuation that, when resumed, stores the incoming value in result, sets the top bit of state,
 * and re-enters MessageChatVM.resolveDoctorChat with the captured view model and itself.
 */
package app.consultations.diff;

import app.chat.ChatRequest;
import app.coroutines.impl.ContinuationImpl;
import com.solletor.tabibipatients.uidoctor.vm.MessageChatVM;

public final class MessageChatLoader extends ContinuationImpl {
    public MessageChatVM viewModel;
    public ChatRequest request;
    public Object result;
    public int state;
    public final MessageChatVM chatViewModel;

    public MessageChatLoader(MessageChatVM viewModel, ContinuationImpl completion) {
        super(completion);
        this.chatViewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the highest bit changes; for example, a state of 1 becomes Integer.MIN_VALUE + 1.
        this.state |= Integer.MIN_VALUE;
        return MessageChatVM.resolveDoctorChat(chatViewModel, this);
    }
}
