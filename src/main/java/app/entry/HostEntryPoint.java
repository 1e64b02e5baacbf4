package app.entry;

/** The injector of ContainerActivity: it has no fields to inject. */
public interface HostEntryPoint {
}
