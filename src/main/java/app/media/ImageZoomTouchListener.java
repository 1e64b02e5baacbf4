/*
 * Pans and pinch-zooms the image of an ImageView by editing the matrix from getImageMatrix, and
 * tells the parent not to intercept the touches it handles. Down and pointer-down copy that matrix
 * into savedMatrix. Each move then rebuilds the matrix from the snapshot plus the whole movement
 * since it was taken, so moves do not pile up on one another. pointerMode chooses between panning
 * and zooming, and up or pointer-up returns it to idle. Double taps go through a GestureDetector
 * that uses the shared DoubleTapHolder.
 */
package app.media;

import app.ui.AdapterItemMapper;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public final class ImageZoomTouchListener implements android.view.View.OnTouchListener {
    /**
     * -1 idle, 1 one-finger pan, 2 two-finger zoom.
     */
    public int pointerMode = -1;
    /**
     * Position of the finger at down; pan distances are measured from here.
     */
    public final android.graphics.PointF lastTouch = new android.graphics.PointF();
    public final android.graphics.Matrix savedMatrix = new android.graphics.Matrix();
    public android.view.GestureDetector gestureDetector;
    /**
     * Finger span at pointer-down; the zoom amount is the change from this span.
     */
    public float startDistance;
    /**
     * Set on down and pointer-down. It is cleared the first time a pan is mostly horizontal while
     * no horizontal move is possible, which lets the parent take the gesture.
     */
    public boolean touchActive;

    /**
     * Distance between the first two pointers. It needs at least two pointers down, as at
     * pointer-down and in mode 2, because getX(1) throws otherwise.
     */
    public static float pointerDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(y * y + x * x);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
        ImageView view = (ImageView) v;
        Matrix currentMatrix = view.getImageMatrix();
        Drawable drawable = view.getDrawable();
        // With no image there is nothing to move, so the event is left to other views.
        if (drawable == null) {
            return false;
        }
        int viewWidth = view.getWidth();
        int viewHeight = view.getHeight();
        // The detector is created once, on the first touch that has an image.
        if (this.gestureDetector == null) {
            this.gestureDetector = new GestureDetector(view.getContext(), DoubleTapHolder.instance);
        }
        // Each touch swaps the shared static handler for one built from this view and this
        // listener, so a double tap acts on the view touched last.
        DoubleTapHolder.doubleTapHandler = new AdapterItemMapper(14, view, this);
        GestureDetector gestureDetector = this.gestureDetector;
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        PointF pointF = this.lastTouch;
        Matrix savedMatrix = this.savedMatrix;
        Boolean handled = null;
        // MotionEvent codes: 0 down, 2 move, 5 pointer-down, 1 up, 6 pointer-up.
        if (action == 0) {
            this.touchActive = true;
            this.pointerMode = 1;
            pointF.set(event.getX(), event.getY());
            kotlin.jvm.internal.Intrinsics.checkNotNull(currentMatrix);
            float[] fArr = new float[9];
            currentMatrix.getValues(fArr);
            handled = Boolean.TRUE;
            savedMatrix.set(currentMatrix);
        } else if (action == 2) {
            int mode = this.pointerMode;
            if (mode == 1) {
                float x = event.getX() - pointF.x;
                float y = event.getY() - pointF.y;
                float intrinsicWidth = drawable.getIntrinsicWidth();
                float[] fArr2 = new float[9];
                // Matrix values 0 and 4 are the x and y scales; 2 and 5 are the x and y
                // translations.
                savedMatrix.getValues(fArr2);
                float scaledWidth = intrinsicWidth * fArr2[0];
                float intrinsicHeight = drawable.getIntrinsicHeight();
                float[] fArr3 = new float[9];
                savedMatrix.getValues(fArr3);
                float scaledHeight = intrinsicHeight * fArr3[4];
                float[] fArr4 = new float[9];
                savedMatrix.getValues(fArr4);
                float offsetX = fArr4[2] * (-1.0f);
                float[] fArr5 = new float[9];
                savedMatrix.getValues(fArr5);
                float offsetY = fArr5[5] * (-1.0f);
                currentMatrix.set(savedMatrix);

                // Horizontal move, kept within the image bounds
                boolean fitsX = false;
                // When the scaled image fits the width and its left edge lies inside the view,
                // horizontal movement is fixed at 0.
                if (scaledWidth <= viewWidth) {
                    float[] fArr6 = new float[9];
                    savedMatrix.getValues(fArr6);
                    if (fArr6[2] >= 0.0f) {
                        float[] fArr7 = new float[9];
                        savedMatrix.getValues(fArr7);
                        if (fArr7[2] <= viewWidth) {
                            fitsX = true;
                        }
                    }
                }
                float newX;
                if (fitsX) {
                    newX = 0.0f;
                } else if (x >= 0.0f) {
                    // Dragging right moves the full amount while the left edge stays at or left of
                    // 0; otherwise it moves just enough to put that edge at 0. With translation
                    // -100, x = 30 moves 30 and x = 150 moves 100.
                    float[] fArr8 = new float[9];
                    savedMatrix.getValues(fArr8);
                    if (!((fArr8[2] + x) <= 0.0f)) {
                        newX = offsetX;
                    } else {
                        newX = x;
                    }
                } else if (!(x < 0.0f)) {
                    // Reached only when x is NaN, which is neither >= 0 nor < 0.
                    throw new IllegalStateException("newX is Non :" + x);
                } else {
                    float[] fArr9 = new float[9];
                    savedMatrix.getValues(fArr9);
                    // Dragging left stops when the right edge meets the view's edge. An image 1500
                    // wide in a 1000 view has overflow 500; with translation -400, x = -200 is cut
                    // to -100.
                    float overflowX = scaledWidth - viewWidth;
                    if (!((fArr9[2] + x) >= (overflowX * (-1.0f)))) {
                        newX = (overflowX - Math.abs(offsetX)) * (-1.0f);
                    } else {
                        newX = x;
                    }
                }

                // Vertical move, kept within the image bounds
                boolean fitsY = false;
                // The vertical rules mirror the horizontal ones, using the scaled height and the y
                // translation.
                if (scaledHeight <= viewHeight) {
                    float[] fArr10 = new float[9];
                    savedMatrix.getValues(fArr10);
                    if (fArr10[5] >= 0.0f) {
                        float[] fArr11 = new float[9];
                        savedMatrix.getValues(fArr11);
                        if (fArr11[5] <= viewHeight) {
                            fitsY = true;
                        }
                    }
                }
                float newY;
                if (fitsY) {
                    newY = 0.0f;
                } else if (y >= 0.0f) {
                    float[] fArr12 = new float[9];
                    savedMatrix.getValues(fArr12);
                    if (!((fArr12[5] + y) <= 0.0f)) {
                        newY = offsetY;
                    } else {
                        newY = y;
                    }
                } else if (!(y < 0.0f)) {
                    throw new IllegalStateException("newY is Non :" + y);
                } else {
                    float[] fArr13 = new float[9];
                    savedMatrix.getValues(fArr13);
                    float overflowY = scaledHeight - viewHeight;
                    if (!((fArr13[5] + y) >= (overflowY * (-1.0f)))) {
                        newY = (overflowY - Math.abs(offsetY)) * (-1.0f);
                    } else {
                        newY = y;
                    }
                }

                // A first movement that is more than 10 px more horizontal than vertical, with no
                // horizontal room to move, leaves the event unhandled so the parent may intercept
                // it.
                if (this.touchActive && Math.abs(x) - Math.abs(y) > 10.0f && newX == 0.0f) {
                    this.touchActive = false;
                } else if ((newX != offsetX && newX != 0.0f) || (newY != offsetY && newY != 0.0f)) {
                    // The translation is applied only when some axis has a move that is neither 0
                    // nor the snap-to-edge amount.
                    handled = Boolean.TRUE;
                    currentMatrix.postTranslate(newX, newY);
                    view.postInvalidate();
                }
            } else if (mode == 2) {
                // The span change is divided by 1000 to give the scale step: fingers moving 300 px
                // apart give 0.3, which is a factor of 1.3.
                float distance = (pointerDistance(event) - this.startDistance) / 1000;
                if (distance >= 0.0f) {
                    float[] fArr14 = new float[9];
                    savedMatrix.getValues(fArr14);
                    // Zooming stops with false when the saved x scale plus the step would pass 2.7
                    // while growing, or drop below 1.0 while shrinking. The matrix is then left as
                    // it was.
                    if (fArr14[0] + distance > 2.7d) {
                        return false;
                    }
                }
                if (distance < 0.0f) {
                    float[] fArr15 = new float[9];
                    savedMatrix.getValues(fArr15);
                    if (fArr15[0] + distance < 1.0f) {
                        return false;
                    }
                }
                float min = Math.min(event.getX(0), event.getX(1));
                float min2 = Math.min(event.getY(0), event.getY(1));
                Object halfWidth;
                try {
                    halfWidth = (Math.max(event.getX(0), event.getX(1)) - min) / 2;
                } catch (Throwable e) {
                    halfWidth = kotlin.ResultKt.createFailure(e);
                }
                // The pivot is the midpoint of the two fingers. A failure in place of the
                // half-span counts as 0, which puts the pivot at the smaller coordinate.
                float midX = ((Number) (halfWidth instanceof kotlin.Result.Failure ? Float.valueOf(0.0f) : halfWidth)).floatValue() + min;
                Object halfHeight;
                try {
                    halfHeight = (Math.max(event.getY(0), event.getY(1)) - min2) / 2;
                } catch (Throwable e) {
                    halfHeight = kotlin.ResultKt.createFailure(e);
                }
                float midY = ((Number) (halfHeight instanceof kotlin.Result.Failure ? Float.valueOf(0.0f) : halfHeight)).floatValue() + min2;

                PointF mid = new PointF(midX, midY);
                currentMatrix.set(savedMatrix);
                // Scales the snapshot around the midpoint between the two fingers.
                currentMatrix.postScale(distance + 1.0f, distance + 1.0f, mid.x, mid.y);
                view.postInvalidate();
                handled = Boolean.TRUE;
            }
        } else if (action == 5) {
            this.touchActive = true;
            this.pointerMode = 2;
            this.startDistance = pointerDistance(event);
            // Snapshot so that zooming starts from the matrix as it was when the second finger
            // landed.
            savedMatrix.set(currentMatrix);
            handled = Boolean.TRUE;
        } else if (action == 1 || action == 6) {
            // After a second finger lifts, mode is -1, so the remaining finger does nothing until
            // a new down.
            this.pointerMode = -1;
            this.startDistance = 0.0f;
            pointF.set(0.0f, 0.0f);
            // Reset to identity; the next down or pointer-down takes a fresh snapshot before any
            // move uses it.
            savedMatrix.set(new Matrix());
            handled = Boolean.TRUE;
        }
        // The parent may intercept only events that left handled null, such as a skipped or
        // blocked move.
        view.getParent().requestDisallowInterceptTouchEvent(handled != null);
        return handled != null ? handled.booleanValue() : false;
    }
}
