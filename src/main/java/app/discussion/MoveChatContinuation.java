/*
 * Resume frame for ConsultationRepository.moveChatFromOfflineToOnline, with slots for two strings,
 * a boolean, a Serializable and an Object kept across suspensions.
 */
package app.discussion;

import java.io.Serializable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MoveChatContinuation extends ContinuationImpl {

    /**
     * These slots are only declared; this class writes result and suspendFlags alone.
     */
    public Object firstArg;
    public int suspendFlags;
    public String secondArg;
    public String thirdArg;
    public boolean flag;
    public Serializable serializableArg;
    public Object result;
    public final ConsultationRepository repository;

    public MoveChatContinuation(ConsultationRepository repository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the resume without changing the step bits.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repository.moveChatFromOfflineToOnline(null, null, null, false, this);
    }
}
