package app.ui.messages;

/** One screen's injector, implemented by app.injection.MainComponent; nothing is injected. */
public interface ViewMoreMessageFragmentInjector {
}
