package app.article;

public final class ArticleDetailRunnable extends z7.l_2 implements y7.a_2 {
    public final int kind;
    public final ArticleTabFragment fragment;

    public ArticleDetailRunnable(ArticleTabFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 refreshes the view model and returns m7.n_2.a; any other kind returns the
        // fragment itself.
        switch (kind) {
            case 0:
                fragment.getViewModel().refresh();
                return m7.n_2.a;
            default:
                return fragment;
        }
    }
}
