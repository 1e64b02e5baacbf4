package app.ui.notification;

/** One screen's injector, implemented by app.injection.MainComponent; nothing is injected. */
public interface SendNotificationFragmentInjector {
}
