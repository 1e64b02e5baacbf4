/*
 * Resume frame for ConsultationRepository.getConsultationList. On resume it stores the delivered
 * value and re-enters that method with itself as the continuation.
 */
package app.discussion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConsultationPageContinuation extends ContinuationImpl {

    public Object result;
    public int suspendFlags;
    public final ConsultationRepository repository;

    public ConsultationPageContinuation(ConsultationRepository repository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the sign bit set, flags 3 read as -2147483645 while the step stays in the low bits.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repository.getConsultationList(null, null, null, null, null, null, null, null, null, null, null, this);
    }
}
