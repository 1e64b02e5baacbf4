package app.ui.account;

/** One screen's injector, implemented by app.injection.MainComponent; nothing is injected. */
public interface AccountFragmentInjector {
}
