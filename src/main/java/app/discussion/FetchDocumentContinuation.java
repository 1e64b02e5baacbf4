/*
 * Resume frame for AppRepository.fetchDocument. It keeps the delivered value in result and calls
 * fetchDocument again with itself.
 */
package app.discussion;

import app.repository.AppRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchDocumentContinuation extends ContinuationImpl {

    public Object result;
    public int suspendFlags;
    public final AppRepository repository;

    public FetchDocumentContinuation(AppRepository appRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = appRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit records a resume, and the low bits keep their step value.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repository.fetchDocument(null, this);
    }
}
