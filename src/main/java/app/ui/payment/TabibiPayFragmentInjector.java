package app.ui.payment;

/** One screen's injector, implemented by app.injection.MainComponent; nothing is injected. */
public interface TabibiPayFragmentInjector {
}
