package app.consultation2;

/** One screen's injector, implemented by app.injection.MainComponent; nothing is injected. */
public interface ConsultationAssignToDoctorFragmentInjector {
}
