/*
 * Resume frame for ConsultationRepository.updateConsultation. It holds the resumed value and slots
 * kept across suspensions for four Objects, three Request holders, a patient HashMap and a spare
 * repository.
 */
package app.discussion;

import java.util.HashMap;
import app.query.Request;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveConsultationContinuation extends ContinuationImpl {

    /**
     * Declared only; no code in this class reads or writes these argument slots.
     */
    public Object firstArg;
    public Object secondArg;
    public Object thirdArg;
    public Object fourthArg;
    public int suspendFlags;
    public Request consultationHolder;
    public Request otherHolder;
    public Request requestHolder;
    public HashMap patientCache;
    public Object result;
    public final ConsultationRepository repository;
    /**
     * Kept separate from the final repository, which is the one invokeSuspend calls.
     */
    public ConsultationRepository consultationSource;

    public SaveConsultationContinuation(ConsultationRepository repository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repository.updateConsultation(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0, 0, 0, null, 0, 0, null, null, null, this);
    }
}
