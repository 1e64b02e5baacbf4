/*
 * Resume frame for ChatRepository.getUserChats: invokeSuspend saves the incoming value, sets
 * label's sign bit while keeping its other bits, then calls getUserChats again with this frame.
 */
package app.discussion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChatDeleteContinuation extends ContinuationImpl {
    public final ChatRepository repository;
    public Object result;
    public int label;

    public ChatDeleteContinuation(ChatRepository chatRepository, ContinuationImpl frame) {
        super(frame);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return repository.getUserChats(null, null, null, this);
    }
}
