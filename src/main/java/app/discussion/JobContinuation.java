/*
 * Resume frame for FlowDispatchLambda.emit. Unlike the repository frames, it takes any
 * Continuation as its parent, and a resume re-enters emit with itself.
 */
package app.discussion;

import app.consultations.diff.FlowDispatchLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class JobContinuation extends ContinuationImpl {

    public Object result;
    public int suspendFlags;
    public final FlowDispatchLambda job;

    public JobContinuation(FlowDispatchLambda flowDispatchLambda, Continuation continuation) {
        super(continuation);
        this.job = flowDispatchLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the resume, and the step bits are left as they were.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.job.emit(null, this);
    }
}
