package app.ui.consultation;

/** One screen's injector, implemented by app.injection.MainComponent; nothing is injected. */
public interface AllConsultationsFragmentInjector {
}
