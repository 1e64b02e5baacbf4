/*
 * Resume frame for ConsultationRepository.saveConsultationDetails. It holds the resumed value plus
 * public slots for arguments, Request holders, a HashMap and a second repository kept across
 * suspensions.
 */
package app.discussion;

import java.util.HashMap;
import app.query.Request;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConsultationSuspendContinuation extends ContinuationImpl {

    /**
     * The four Object slots and the holder fields are only declared here; this class reads none of
     * them.
     */
    public Object firstArg;
    public Object secondArg;
    public Object thirdArg;
    public Object fourthArg;
    public int suspendFlags;
    public Request patientHolder;
    public Request resultHolder;
    public Request pendingHolder;
    public Request otherHolder;
    public HashMap consultationHolder;
    public Object result;
    public final ConsultationRepository repository;
    /**
     * Writable repository slot, distinct from the final repository that invokeSuspend always
     * re-enters.
     */
    public ConsultationRepository detailSource;

    public ConsultationSuspendContinuation(ConsultationRepository repository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repository.saveConsultationDetails(null, null, false, 0.0f, 0.0f, false, 0, null, null, null, null, null, null, null, false, 0, 0, 0, 0, null, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, 0, 0, 0, null, 0, 0, null, null, null, false, false, this);
    }
}
