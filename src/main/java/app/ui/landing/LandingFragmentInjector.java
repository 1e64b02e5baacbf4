package app.ui.landing;

/** One screen's injector, implemented by app.injection.MainComponent; nothing is injected. */
public interface LandingFragmentInjector {
}
