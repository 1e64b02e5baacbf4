/*
 * Holds one DialogResultListener, set at construction and exposed as source.
 */
package app.contact;

public final class ScreenHolder {
    public final DialogResultListener source;

    public ScreenHolder(DialogResultListener dialogResultListener) {
        this.source = dialogResultListener;
    }
}
