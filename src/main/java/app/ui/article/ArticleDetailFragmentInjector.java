package app.ui.article;

/** One screen's injector, implemented by app.injection.MainComponent; nothing is injected. */
public interface ArticleDetailFragmentInjector {
}
