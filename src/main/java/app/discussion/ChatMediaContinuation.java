/*
 * Resume frame for ConsultationRepository.submitPayment with two repository fields: the final
 * source, set by the constructor and used for the call, and a writable repository that
 * invokeSuspend leaves untouched. On resume the value goes to result and label's sign bit is set.
 */
package app.discussion;

import app.query.Request;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChatMediaContinuation extends ContinuationImpl {
    public ConsultationRepository repository;
    public String path;
    public Object result;
    public final ConsultationRepository source;
    public Request query;
    public int label;

    public ChatMediaContinuation(ConsultationRepository consultationRepository, ContinuationImpl frame) {
        super(frame);
        this.source = consultationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.submitPayment(null, null, null, this);
    }
}
