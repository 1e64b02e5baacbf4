/*
 * Resume frame for ChatRepository.deleteMessage. It records the resumed value and re-enters
 * deleteMessage with this frame.
 */
package app.discussion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation extends ContinuationImpl {

    public Object result;
    public int suspendFlags;
    public final ChatRepository owner;

    public RepositoryContinuation(ChatRepository chatRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags 2 become -2147483646, since only the sign bit is added.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.deleteMessage(null, null, this);
    }
}
