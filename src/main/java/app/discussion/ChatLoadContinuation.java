/*
 * Resume frame for ChatRepository.updateChatInfo that also carries a Request in query; on resume
 * it stores the value in result, sets label's sign bit and re-invokes updateChatInfo with this
 * frame.
 */
package app.discussion;

import app.query.Request;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChatLoadContinuation extends ContinuationImpl {
    public final ChatRepository repository;
    public Request query;
    public Object result;
    public int label;

    public ChatLoadContinuation(ChatRepository chatRepository, ContinuationImpl frame) {
        super(frame);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return repository.updateChatInfo(null, null, null, null, null, this);
    }
}
