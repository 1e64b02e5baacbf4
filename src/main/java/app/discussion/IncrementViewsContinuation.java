/*
 * Resume frame for ArticleRepository.incrementViews. It captures the resumed value and calls
 * incrementViews again with itself.
 */
package app.discussion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IncrementViewsContinuation extends ContinuationImpl {

    public Object result;
    public int suspendFlags;
    public final ArticleRepository repository;

    public IncrementViewsContinuation(ArticleRepository articleRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = articleRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The low bits, which carry the step, are kept while the sign bit flags the resume.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repository.incrementViews(null, this);
    }
}
