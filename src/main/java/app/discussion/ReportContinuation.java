/*
 * Resume frame for ConsultationRepository.clearNewDocMessage: invokeSuspend records the incoming
 * value in result, sets label's sign bit and re-enters clearNewDocMessage with itself.
 */
package app.discussion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReportContinuation extends ContinuationImpl {
    public final ConsultationRepository source;
    public Object result;
    public int label;

    public ReportContinuation(ConsultationRepository consultationRepository, ContinuationImpl frame) {
        super(frame);
        this.source = consultationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return source.clearNewDocMessage(null, this);
    }
}
