/*
 * Resume frame for ChatRepository.saveOfflineMessage. It stores the delivered value and calls
 * saveOfflineMessage again with this frame.
 */
package app.discussion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {

    public Object result;
    public int suspendFlags;
    public final ChatRepository owner;

    public OwnerContinuation(ChatRepository chatRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Adds the sign bit only, so flags 0 become Integer.MIN_VALUE.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.saveOfflineMessage(null, null, null, this);
    }
}
