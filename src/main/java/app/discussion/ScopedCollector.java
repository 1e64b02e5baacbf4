/*
 * Resume frame for DataRepository.fetchBlackLists, which takes no argument besides this frame. A
 * resume stores its value and re-enters it.
 */
package app.discussion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScopedCollector extends ContinuationImpl {

    public Object result;
    public int suspendFlags;
    public final DataRepository owner;

    public ScopedCollector(DataRepository dataRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = dataRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the resume and keeps the step bits.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.fetchBlackLists(this);
    }
}
