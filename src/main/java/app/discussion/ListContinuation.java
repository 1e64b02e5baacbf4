/*
 * Resume frame for ConsultationRepository.getConsultation that stores the resumed value and calls
 * getConsultation again with this frame.
 */
package app.discussion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListContinuation extends ContinuationImpl {

    public Object result;
    public int suspendFlags;
    public final ConsultationRepository repository;

    public ListContinuation(ConsultationRepository repository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added, so the step in the low bits survives.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repository.getConsultation(null, this);
    }
}
