package app.article;

public final class ArticleDetailRunnable extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ArticleTabFragment fragment;

    public ArticleDetailRunnable(ArticleTabFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 refreshes the view model and returns Unit; any other kind returns the
        // fragment itself.
        switch (kind) {
            case 0:
                fragment.getViewModel().refresh();
                return kotlin.Unit.INSTANCE;
            default:
                return fragment;
        }
    }
}
