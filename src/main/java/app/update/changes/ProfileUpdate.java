package app.update.changes;

/** A change of one field of the consultation form. */
public interface ProfileUpdate {
}
