/*
 * Resume frame for AppRepository.fetchUser. It saves the resumed value and re-enters fetchUser
 * with this frame as the continuation.
 */
package app.discussion;

import app.repository.AppRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchUserContinuation extends ContinuationImpl {

    public Object result;
    public int suspendFlags;
    public final AppRepository repository;

    public FetchUserContinuation(AppRepository appRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = appRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORs in the sign bit, so flags 2 become -2147483646.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repository.fetchUser(null, this);
    }
}
