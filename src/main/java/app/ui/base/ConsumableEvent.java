package app.ui.base;

/** A value handed out once: consume() gives it the first time and null afterwards. */
public final class ConsumableEvent {
    public final Object content;
    private boolean consumed;

    public ConsumableEvent(Object content) {
        this.content = content;
    }

    public Object consume() {
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return this.content;
    }
}
