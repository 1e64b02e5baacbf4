package app.entry;

/** The injector of VideoPlayActivity: it has no fields to inject. */
public interface ActivityEntryPoint {
}
