package app.consultation.assign;

/** One screen's injector, implemented by app.injection.MainComponent; nothing is injected. */
public interface GeneratedComponentHolder {
}
