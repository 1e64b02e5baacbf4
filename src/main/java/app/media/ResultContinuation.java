/*
 * Continuation that keeps the saved state of ConsultationSimilarityChecker.isNotSimilarToRecent
 * while that method is suspended. On resume it stores the result and re-enters the method with
 * itself.
 */
package app.media;

import java.util.Set;

public final class ResultContinuation extends s7.ContinuationImpl {
    public String[] keys;
    public Set resultSet;
    public int state;
    public String[] values;
    public final ConsultationSimilarityChecker owner;
    public Object result;

    public ResultContinuation(ConsultationSimilarityChecker consultationSimilarityChecker, s7.ContinuationImpl continuationimpl) {
        super(continuationimpl);
        this.owner = consultationSimilarityChecker;
    }

    @Override // s7.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of state before re-entering and keeps the lower bits as they were.
        this.state |= 0x80000000;
        return this.owner.isNotSimilarToRecent(null, null, null, this);
    }
}
