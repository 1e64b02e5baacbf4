/*
 * Resume frame for ConsultationRepository.markChatMessageDeleted. It records the resumed value and
 * re-enters that method with itself.
 */
package app.discussion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MarkDeletedContinuation extends ContinuationImpl {

    public Object result;
    public int suspendFlags;
    public final ConsultationRepository repository;

    public MarkDeletedContinuation(ConsultationRepository repository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the sign bit set, flags 1 read as -2147483647 but still keep step 1 in the low
        // bits.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repository.markChatMessageDeleted(null, null, null, this);
    }
}
