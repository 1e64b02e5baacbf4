package app.contact;

/** The job picker dialog's injector, implemented by app.injection.MainComponent; nothing is injected. */
public interface ContactDialogFragment_GeneratedInjector {
}
