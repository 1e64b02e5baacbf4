/*
 * Resume frame for AppRepository.saveDoctorProfile. On resume it stores the value and re-enters
 * saveDoctorProfile, and it offers Request, HashMap and AppRepository slots for state kept across
 * suspensions.
 */
package app.discussion;

import java.util.HashMap;
import app.query.Request;
import app.repository.AppRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveDoctorContinuation extends ContinuationImpl {

    public int suspendFlags;
    public Request requestHolder;
    public Request otherHolder;
    public Request pendingHolder;
    public HashMap cache;
    public Object result;
    public final AppRepository repository;
    /**
     * Left unset here; the final repository is the one used for re-entry.
     */
    public AppRepository cacheRepository;

    public SaveDoctorContinuation(AppRepository appRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = appRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, and the step bits are kept.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repository.saveDoctorProfile(null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, this);
    }
}
