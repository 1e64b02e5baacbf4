package app.ui.chat;

/** One screen's injector, implemented by app.injection.MainComponent; nothing is injected. */
public interface ChatFragmentInjector {
}
