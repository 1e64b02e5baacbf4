package app.injection;

/** The injector of the Application: it has no fields to inject. */
public interface ApplicationInjector {
}
