package app.tasks;

/** What the splash's version check found: no update, a recommended one, or a forced one. */
public abstract class UpdateStatus {
}
