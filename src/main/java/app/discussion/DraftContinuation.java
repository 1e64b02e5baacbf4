/*
 * Resume frame for AppRepository.createUserAccount. It carries the resumed value, suspendFlags and
 * public slots for state kept across suspensions: three Request holders, a HashMap and a second
 * AppRepository.
 */
package app.discussion;

import java.util.HashMap;
import app.query.Request;
import app.repository.AppRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DraftContinuation extends ContinuationImpl {

    public int suspendFlags;
    public Request requestHolder;
    public Request otherHolder;
    public Request pendingHolder;
    public HashMap cache;
    public Object result;
    public final AppRepository repository;
    /**
     * Separate writable slot; invokeSuspend always calls through the final repository field
     * instead.
     */
    public AppRepository cacheRepository;

    public DraftContinuation(AppRepository appRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = appRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Adding the sign bit marks a resume and keeps the step bits.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repository.createUserAccount(null, null, 0, null, null, null, null, null, 0, false, null, null, null, null, null, null, null, null, null, null, null, this);
    }
}
