/*
 * Resume frame for DataRepository.updateLastAppOpenTime: invokeSuspend stores the incoming value,
 * sets label's sign bit and calls updateLastAppOpenTime again with itself.
 */
package app.discussion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileUpdateContinuation extends ContinuationImpl {
    public final DataRepository source;
    public Object result;
    public int label;

    public ProfileUpdateContinuation(DataRepository dataRepository, ContinuationImpl frame) {
        super(frame);
        this.source = dataRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return source.updateLastAppOpenTime(null, this);
    }
}
