/*
 * Resume frame for AppRepository.fetchUserProfile that stores the resumed value, then re-enters
 * fetchUserProfile passing itself.
 */
package app.discussion;

import app.repository.AppRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchUserProfileContinuation extends ContinuationImpl {

    public Object result;
    public int suspendFlags;
    public final AppRepository repository;

    public FetchUserProfileContinuation(AppRepository appRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = appRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit changes, and repeated resumes leave the value the same because the bit
        // is already set.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repository.fetchUserProfile(null, this);
    }
}
