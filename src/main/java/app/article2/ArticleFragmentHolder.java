package app.article2;

/**
 * Only stores the list fragment it was created with.
 */
public final class ArticleFragmentHolder implements E5.c_2 {
    public final ArticleListFragment fragment;

    public ArticleFragmentHolder(ArticleListFragment fragment) {
        this.fragment = fragment;
    }
}
