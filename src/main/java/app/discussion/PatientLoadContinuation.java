/*
 * Resume frame for ConsultationRepository.createConsultationDraft. It carries the resumed value
 * plus slots kept across suspensions for a ConsultationRequest, a ConsultationDetailRequest, two
 * Request holders and a patient HashMap.
 */
package app.discussion;

import java.util.HashMap;
import app.consultation.model.ConsultationDetailRequest;
import app.consultation.model.ConsultationRequest;
import app.query.Request;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PatientLoadContinuation extends ContinuationImpl {

    public Object firstArg;
    public int suspendFlags;
    public Request requestHolder;
    public Request patientHolder;
    public HashMap patientCache;
    public ConsultationRequest request;
    public Object result;
    public final ConsultationRepository repository;
    /**
     * Writable repository slot apart from the final repository; invokeSuspend always re-enters
     * through repository.
     */
    public ConsultationRepository consultationSource;
    public ConsultationDetailRequest detailRequest;

    public PatientLoadContinuation(ConsultationRepository repository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Adding the sign bit marks a resume and keeps the step in the low bits.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repository.createConsultationDraft(null, null, this);
    }
}
