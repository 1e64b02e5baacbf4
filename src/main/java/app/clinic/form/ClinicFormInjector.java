package app.clinic.form;

/** Hilt's injector for ClinicFormFragment; the fragment component (MainComponent) implements it. */
public interface ClinicFormInjector {
}
