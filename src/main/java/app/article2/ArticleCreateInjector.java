package app.article2;

/** The create screen's injector, implemented by app.injection.MainComponent; nothing is injected. */
public interface ArticleCreateInjector {
}
