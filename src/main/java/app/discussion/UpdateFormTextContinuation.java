/*
 * Resume frame for ReservedFormsRepository.updateFormText that records the resumed value and
 * re-enters updateFormText with this frame.
 */
package app.discussion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateFormTextContinuation extends ContinuationImpl {

    public Object result;
    public int suspendFlags;
    public final ReservedFormsRepository repository;

    public UpdateFormTextContinuation(ReservedFormsRepository repository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the step bits unchanged and marks the call as a resume.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repository.updateFormText(null, null, this);
    }
}
