/*
 * Resume frame for ConsultationRepository.clearChatMessages. It keeps the resumed value in result
 * and re-enters that method with this frame.
 */
package app.discussion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearChatContinuation extends ContinuationImpl {

    public Object result;
    public int suspendFlags;
    public final ConsultationRepository repository;

    public ClearChatContinuation(ConsultationRepository repository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumed frame, while the lower bits that hold the current step stay
        // unchanged.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repository.clearChatMessages(null, null, this);
    }
}
