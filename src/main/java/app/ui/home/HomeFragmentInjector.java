package app.ui.home;

/** One screen's injector, implemented by app.injection.MainComponent; nothing is injected. */
public interface HomeFragmentInjector {
}
