package app.ui.clinic;

/** One screen's injector, implemented by app.injection.MainComponent; nothing is injected. */
public interface ClinicListFragmentInjector {
}
