package app.ui.doctor;

/** One screen's injector, implemented by app.injection.MainComponent; nothing is injected. */
public interface DoctorRateFragmentInjector {
}
