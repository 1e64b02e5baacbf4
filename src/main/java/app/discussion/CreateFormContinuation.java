/*
 * Resume frame for ReservedFormsRepository.createForm that saves the resumed value and calls
 * createForm again with itself.
 */
package app.discussion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreateFormContinuation extends ContinuationImpl {

    public Object result;
    public int suspendFlags;
    public final ReservedFormsRepository repository;

    public CreateFormContinuation(ReservedFormsRepository repository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume without disturbing the low bits.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repository.createForm(null, this);
    }
}
