/*
 * Resume frame for AppRepository.savePatientProfile, with three Request holders, a HashMap cache
 * and a spare AppRepository as slots. A resume records its value and calls savePatientProfile
 * again.
 */
package app.discussion;

import java.util.HashMap;
import app.query.Request;
import app.repository.AppRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SavePatientContinuation extends ContinuationImpl {

    public int suspendFlags;
    public Request requestHolder;
    public Request otherHolder;
    public Request pendingHolder;
    public HashMap cache;
    /**
     * Set on every resume before the re-entry, so the method can read the delivered value or
     * failure.
     */
    public Object result;
    public final AppRepository repository;
    public AppRepository cacheRepository;

    public SavePatientContinuation(AppRepository appRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = appRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added on resume.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repository.savePatientProfile(null, null, null, null, null, null, null, false, null, null, null, null, false, 0, 0.0f, 0.0f, null, null, null, null, false, 0, 0, 0, null, null, null, null, this);
    }
}
