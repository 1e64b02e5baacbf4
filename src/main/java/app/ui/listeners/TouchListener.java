package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * Kind 1: a multi-line field inside a scrolling form (the sign-up's note). While a finger is on the
 * field its parents may not take the gesture, so the field's own text scrolls; on lift the parents
 * get it back.
 */
public final class TouchListener implements View.OnTouchListener {
    public final View view;
    public final int kind;

    public TouchListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        ViewParent parent = this.view.getParent();
        if (this.kind == 1 && parent != null) {
            // ACTION_UP is 1; the event is left to the field itself.
            parent.requestDisallowInterceptTouchEvent((motionEvent.getActionMasked() & 0xFF) != 1);
        }
        return false;
    }
}
