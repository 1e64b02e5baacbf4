/*
 * Resume frame for AppRepository.createDoctorAccount, with the same slot layout of Request
 * holders, a HashMap and a spare AppRepository, none of which this class reads.
 */
package app.discussion;

import java.util.HashMap;
import app.query.Request;
import app.repository.AppRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DraftSaveContinuation extends ContinuationImpl {

    public int suspendFlags;
    public Request requestHolder;
    public Request otherHolder;
    public Request pendingHolder;
    public HashMap cache;
    /**
     * Receives whatever the resume delivers, before the re-entry.
     */
    public Object result;
    public final AppRepository repository;
    public AppRepository cacheRepository;

    public DraftSaveContinuation(AppRepository appRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = appRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags 0 become Integer.MIN_VALUE itself here, since only the sign bit is added.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repository.createDoctorAccount(null, null, 0, null, null, 0, false, null, null, null, null, null, false, 0, 0.0f, 0.0f, null, null, null, null, false, 0, 0, 0, null, null, null, null, this);
    }
}
