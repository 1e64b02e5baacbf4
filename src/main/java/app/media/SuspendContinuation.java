/*
 * Continuation for ConsultationSimilarityChecker.fetchRecentConsultations. On resume it stores the
 * result, sets the top bit of state, and calls that method again with itself, passing null for the
 * other arguments.
 */
package app.media;

public final class SuspendContinuation extends s7.ContinuationImpl {
    public int state;
    public final ConsultationSimilarityChecker owner;
    public Object result;

    public SuspendContinuation(ConsultationSimilarityChecker consultationSimilarityChecker, s7.ContinuationImpl continuationimpl) {
        super(continuationimpl);
        this.owner = consultationSimilarityChecker;
    }

    @Override // s7.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= 0x80000000;
        return this.owner.fetchRecentConsultations(null, null, this);
    }
}
