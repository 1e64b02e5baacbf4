/*
 * Resume frame for ChatRepository.createConsultChat that also holds a Request in query;
 * invokeSuspend records the incoming value, sets label's sign bit and calls createConsultChat
 * again with this frame.
 */
package app.discussion;

import app.query.Request;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChatSyncContinuation extends ContinuationImpl {
    public final ChatRepository repository;
    public Request query;
    public Object result;
    public int label;

    public ChatSyncContinuation(ChatRepository chatRepository, ContinuationImpl frame) {
        super(frame);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return repository.createConsultChat(null, null, null, null, this);
    }
}
