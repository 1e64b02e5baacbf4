package app.article2;

/** The answer of an ActionDialogFragment: true for its first choice, false for the second. */
public interface DialogResultCallback {
    void d(boolean first);
}
