/*
 * Resume frame for ArticleRepository.fetchArticle. It records the value a resume delivers, then
 * calls fetchArticle again, passing itself as the continuation.
 */
package app.discussion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ArticleFetchContinuation extends ContinuationImpl {

    public Object result;
    public int suspendFlags;
    public final ArticleRepository repository;

    public ArticleFetchContinuation(ArticleRepository articleRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = articleRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit, so flags 1 become -2147483647 and mark a resume.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repository.fetchArticle(null, this);
    }
}
