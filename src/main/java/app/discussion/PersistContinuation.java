/*
 * Resume frame for ChatRepository.sendMessageOnline that stores the resumed value and calls
 * sendMessageOnline again with itself.
 */
package app.discussion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PersistContinuation extends ContinuationImpl {

    public Object result;
    public int suspendFlags;
    public final ChatRepository owner;

    public PersistContinuation(ChatRepository chatRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, leaving the step bits as set.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.sendMessageOnline(null, null, null, null, this);
    }
}
