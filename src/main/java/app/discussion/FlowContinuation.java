/*
 * Resume frame for ReservedFormsRepository.deleteForm, held in flowSource. A resume stores its
 * value and re-enters deleteForm.
 */
package app.discussion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {

    public Object result;
    public int suspendFlags;
    public final ReservedFormsRepository flowSource;

    public FlowContinuation(ReservedFormsRepository flowSource, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.flowSource = flowSource;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit marks this as a resume rather than a fresh call.
        this.suspendFlags |= Integer.MIN_VALUE;
        return flowSource.deleteForm(null, this);
    }
}
