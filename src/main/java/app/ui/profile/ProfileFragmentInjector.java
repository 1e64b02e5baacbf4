package app.ui.profile;

/** One screen's injector, implemented by app.injection.MainComponent; nothing is injected. */
public interface ProfileFragmentInjector {
}
