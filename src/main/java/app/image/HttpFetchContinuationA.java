/*
 * Keeps the suspended state of HttpFetcher.fetch between resumptions. On resume it stores the
 * result and calls fetch again with itself.
 */
package app.image;

import app.fetch.FetchRequest;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HttpFetchContinuationA extends ContinuationImpl {
    public HttpFetcher fetcher;
    public FetchRequest request;
    public Object response;
    public Object result;
    public int stateBits;
    public final HttpFetcher owner;

    public HttpFetchContinuationA(
            HttpFetcher owner,
            ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags this call to fetch as a resumption rather than a fresh start.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.fetch(this);
    }
}
