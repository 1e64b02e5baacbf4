package app.ui.discuss;

/** One screen's injector, implemented by app.injection.MainComponent; nothing is injected. */
public interface DiscussCreateFragmentInjector {
}
