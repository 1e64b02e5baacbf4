/*
 * Forwards each double tap to the handler in the static field, or falls back to the platform
 * default when none is set.
 */
package app.media;

import app.ui.AdapterItemMapper;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class DoubleTapHolder extends GestureDetector.SimpleOnGestureListener {
    public static final DoubleTapHolder instance = new DoubleTapHolder();

    /**
     * Shared by every user of the instance. ImageZoomTouchListener replaces it on each touch, so
     * the view touched last gets the double tap.
     */
    public static AdapterItemMapper doubleTapHandler;

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "e");
        AdapterItemMapper handler = doubleTapHandler;
        boolean handled;
        if (handler != null) {
            handler.invoke(e);
            // Returning true marks the double tap as consumed.
            handled = Boolean.TRUE;
        } else {
            handled = super.onDoubleTap(e);
        }
        return handled;
    }
}
