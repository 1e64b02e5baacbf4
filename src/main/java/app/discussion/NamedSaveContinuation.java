/*
 * Resume frame for ChatRepository.updateChatDescription. It keeps the resumed value and a name
 * slot, and re-enters that method with itself.
 */
package app.discussion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NamedSaveContinuation extends ContinuationImpl {

    public Object result;
    public String name;
    public int suspendFlags;
    public final ChatRepository owner;

    public NamedSaveContinuation(ChatRepository chatRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume, and the other bits are left as they were.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.updateChatDescription(null, null, null, this);
    }
}
