/*
 * Resume frame for ConsultationRepository.sendChatMessage that saves the resumed value and calls
 * sendChatMessage again with itself.
 */
package app.discussion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendChatContinuation extends ContinuationImpl {

    public Object result;
    public int suspendFlags;
    public final ConsultationRepository repository;

    public SendChatContinuation(ConsultationRepository repository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Adding the sign bit turns flags 1 into -2147483647 and signals a resume.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repository.sendChatMessage(null, null, null, this);
    }
}
