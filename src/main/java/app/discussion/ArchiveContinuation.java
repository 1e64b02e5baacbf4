/*
 * Suspension frame for ConsultationRepository.markPaymentFailed: on resume it stores the incoming
 * value in result, sets the sign bit of label and re-enters markPaymentFailed, passing itself as
 * continuation.
 */
package app.discussion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ArchiveContinuation extends ContinuationImpl {
    public final ConsultationRepository source;
    public Object result;
    public int label;

    public ArchiveContinuation(ConsultationRepository consultationRepository, ContinuationImpl frame) {
        super(frame);
        this.source = consultationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return source.markPaymentFailed(null, null, this);
    }
}
