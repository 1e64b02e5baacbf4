package app.query;

/** The base of the write operations of a Request (DefaultOperation's instances). */
public abstract class WriteOperation {
}
