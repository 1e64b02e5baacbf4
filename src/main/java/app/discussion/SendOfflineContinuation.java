/*
 * Resume frame for ConsultationRepository.sendOfflineChatMessage. Resuming stores the delivered
 * value and re-enters that method with this frame.
 */
package app.discussion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendOfflineContinuation extends ContinuationImpl {

    public Object result;
    public int suspendFlags;
    public final ConsultationRepository repository;

    public SendOfflineContinuation(ConsultationRepository repository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is set, so the step in the low bits is preserved.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repository.sendOfflineChatMessage(null, null, false, null, null, this);
    }
}
