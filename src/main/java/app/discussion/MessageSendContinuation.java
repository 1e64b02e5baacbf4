/*
 * Resume frame for ChatRepository.addMemberToChat: it keeps the incoming value in result, sets the
 * sign bit of label and calls addMemberToChat again with this frame.
 */
package app.discussion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MessageSendContinuation extends ContinuationImpl {
    public final ChatRepository repository;
    public Object result;
    public int label;

    public MessageSendContinuation(ChatRepository chatRepository, ContinuationImpl frame) {
        super(frame);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return repository.addMemberToChat(null, null, null, null, null, this);
    }
}
