package app.ui;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

import app.media.ImageZoomTouchListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Written from its callers (an R8-merged one-argument lambda; only the kinds the built code makes).
 * Kind 14: a zoom view's double tap (DoubleTapHolder): an image at its first size is doubled about
 * the tapped point, a zoomed one goes back to its first size and place (centred, as CENTER draws it).
 */
public final class AdapterItemMapper extends Lambda implements Function1 {
    public final int kind;
    public final Object target;
    public final Object owner;

    public AdapterItemMapper(int kind, Object target, Object owner) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg) {
        MotionEvent event = (MotionEvent) arg;
        ImageView view = (ImageView) this.target;
        ImageZoomTouchListener listener = (ImageZoomTouchListener) this.owner;
        Drawable drawable = view.getDrawable();
        if (drawable == null) {
            return Unit.INSTANCE;
        }
        Matrix matrix = view.getImageMatrix();
        float[] values = new float[9];
        matrix.getValues(values);
        if (values[0] > 1.0f) {
            matrix.setTranslate(Math.round((view.getWidth() - drawable.getIntrinsicWidth()) * 0.5f),
                    Math.round((view.getHeight() - drawable.getIntrinsicHeight()) * 0.5f));
        } else {
            matrix.postScale(2.0f, 2.0f, event.getX(), event.getY());
        }
        // The gesture in progress (the tap's own down) starts again from the new matrix.
        listener.savedMatrix.set(matrix);
        listener.pointerMode = -1;
        view.invalidate();
        return Unit.INSTANCE;
    }
}
