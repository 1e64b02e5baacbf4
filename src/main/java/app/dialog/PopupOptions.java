/*
 * Serializable dialog settings, where only focusability and input mode depend on the constructor
 * arguments.
 */
package app.dialog;

import java.io.Serializable;

public final class PopupOptions implements Serializable {
    public final boolean focusable;
    public final boolean dismissOnClick;
    public final int inputMode;
    public final float dimAmount;
    public final int gravity;

    // Bit 1 of the mask forces focusable on, bit 4 selects input mode -1 instead of 0.
    public PopupOptions(boolean focusable, int mask) {
        // For example, focusable false with mask 5 gives focusable true and inputMode -1; mask 2
        // sets neither bit and keeps the argument.
        boolean focusableValue = (mask & 1) != 0 ? true : focusable;
        int inputModeValue = (mask & 4) != 0 ? -1 : 0;
        this.focusable = focusableValue;
        // These three values are fixed for every instance, whatever the arguments.
        this.dismissOnClick = true;
        this.inputMode = inputModeValue;
        this.dimAmount = 0.92f;
        this.gravity = 17;
    }
}
