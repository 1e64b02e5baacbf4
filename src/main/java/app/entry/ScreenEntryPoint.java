package app.entry;

/** The injector of SplashActivity: it has no fields to inject. */
public interface ScreenEntryPoint {
}
