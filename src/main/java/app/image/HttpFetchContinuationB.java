/*
 * Suspension state for HttpFetcher.loadResponse. Resuming stores the result, sets the high bit of
 * label and re-enters loadResponse with a null first argument and itself.
 */
package app.image;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HttpFetchContinuationB extends ContinuationImpl {
    public Object result;
    public int label;
    public final HttpFetcher owner;

    public HttpFetchContinuationB(
            HttpFetcher owner,
            ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadResponse(null, this);
    }
}
