/*
 * Continuation that, when resumed, saves the incoming value in result, sets the top bit of state,
 * and calls MessagesTabVM.fetchConversations again with its view model, three null arguments and
 * itself.
 */
package app.consultations.diff;

import app.coroutines.impl.ContinuationImpl;
import com.solletor.tabibipatients.uidoctor.vm.MessagesTabVM;

public final class MessagesTabLoader extends ContinuationImpl {
    public final MessagesTabVM viewModel;
    public int state;
    public Object result;

    public MessagesTabLoader(MessagesTabVM viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return MessagesTabVM.fetchConversations(this.viewModel, null, null, null, this);
    }
}
