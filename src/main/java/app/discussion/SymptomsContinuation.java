/*
 * Resume frame for ConsultationRepository.getSymptoms. It keeps the resumed value and calls
 * getSymptoms again with itself.
 */
package app.discussion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SymptomsContinuation extends ContinuationImpl {

    public Object result;
    public int suspendFlags;
    public final ConsultationRepository repository;

    public SymptomsContinuation(ConsultationRepository repository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume, so flags 0 become Integer.MIN_VALUE.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repository.getSymptoms(null, this);
    }
}
