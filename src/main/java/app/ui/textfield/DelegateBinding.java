/*
 * Holds an end-icon delegate with a kind number; no behaviour of its own.
 */
package app.ui.textfield;

public final class DelegateBinding {
    public final int kind;
    public final EndIconDelegate param;

    public DelegateBinding(EndIconDelegate endIconDelegate, int i) {
        this.kind = i;
        this.param = endIconDelegate;
    }
}
