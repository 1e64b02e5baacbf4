package bindings;

import android.view.View;

/**
 * The view binding of the chat screen's header (kind 28): back button, options button and title.
 */
public final class ArrayPool {
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final int kind;

    public ArrayPool(View firstView, View secondView, View thirdView, int kind) {
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.kind = kind;
    }
}
