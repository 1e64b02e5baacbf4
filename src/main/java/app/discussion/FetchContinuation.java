/*
 * Resume frame for ConsultationRepository.createConsultationWithFiles. It stores the resumed
 * value, re-enters that method, and exposes slots for a detail request, Request holders and a
 * patient HashMap.
 */
package app.discussion;

import java.util.HashMap;
import app.consultation.model.ConsultationDetailRequest;
import app.query.Request;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {

    public Object firstArg;
    public int suspendFlags;
    public Request requestHolder;
    public Request otherHolder;
    public Request patientHolder;
    public HashMap patientCache;
    public Object result;
    public final ConsultationRepository repository;
    /**
     * Writable repository slot kept apart from the final repository used for re-entry; nothing
     * here assigns it.
     */
    public ConsultationRepository consultationSource;
    public ConsultationDetailRequest detailRequest;

    public FetchContinuation(ConsultationRepository repository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repository.createConsultationWithFiles(null, null, null, this);
    }
}
