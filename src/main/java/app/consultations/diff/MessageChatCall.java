/*
 * Continuation that, when resumed, stores the incoming value in value, sets the top bit of state,
 * and calls fetchChatId again with two null arguments and itself.
 */
package app.consultations.diff;

import app.coroutines.impl.ContinuationImpl;
import com.solletor.tabibipatients.uidoctor.vm.MessageChatVM;

public final class MessageChatCall extends ContinuationImpl {
    public MessageChatVM viewModel;
    public String label;
    public String text;
    public Object value;
    public int state;
    public final MessageChatVM chatViewModel;

    public MessageChatCall(MessageChatVM viewModel, ContinuationImpl completion) {
        super(completion);
        this.chatViewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Only the highest bit changes, and the other bits of state are left as they were.
        this.state |= Integer.MIN_VALUE;
        return chatViewModel.fetchChatId(null, null, this);
    }
}
