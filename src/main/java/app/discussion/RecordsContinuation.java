/*
 * Resume frame for DataRepository.fetchUsersRatings: it saves the incoming value, sets the sign
 * bit of label and calls fetchUsersRatings again, passing itself.
 */
package app.discussion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecordsContinuation extends ContinuationImpl {
    public final DataRepository source;
    public Object result;
    public int label;

    public RecordsContinuation(DataRepository dataRepository, ContinuationImpl frame) {
        super(frame);
        this.source = dataRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return source.fetchUsersRatings(null, 0, null, this);
    }
}
