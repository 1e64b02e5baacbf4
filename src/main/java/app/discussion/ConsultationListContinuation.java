/*
 * Resume frame for ArticleRepository.queryArticles. Besides result and suspendFlags, it carries
 * public slots for values kept across a suspension.
 */
package app.discussion;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConsultationListContinuation extends ContinuationImpl {

    public int suspendFlags;
    public final ArticleRepository owner;
    public int index;
    public String secondText;
    public String firstText;
    public List items;
    public Object result;
    /**
     * Writable slot separate from owner: nothing in this class sets it, and resumes always go
     * through owner.
     */
    public ArticleRepository repository;

    public ConsultationListContinuation(ArticleRepository articleRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = articleRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.queryArticles(0, null, null, null, null, this);
    }
}
