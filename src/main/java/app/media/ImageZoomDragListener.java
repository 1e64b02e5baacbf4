/*
 * Lets the user drag a view up or down to dismiss it, reporting progress as a percentage and
 * fading the activity's status bar colour as the drag grows. On down it records the start height.
 * On each move it compares the drag with a threshold and moves the view. On up it either dismisses
 * through onDismiss or animates the view back. dragStartY, pastThreshold and dismissTarget carry
 * from one event to the next, so a single instance must see a gesture's events in order.
 */
package app.media;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.Window;

import app.callbacks2.DispatchLambda;

import com.solletor.tabibipatients.ui.ImageZoomActivity;

public final class ImageZoomDragListener implements android.view.View.OnTouchListener {
    public final kotlin.jvm.functions.Function1 onDismiss;
    public final kotlin.jvm.functions.Function1 onProgress;
    public final android.view.View.OnTouchListener fallbackTouch;
    /**
     * 30% of the screen height, or 1800 when resources or display metrics are missing; a 2000 px
     * tall screen gives 600.
     */
    public final int heightOffset;
    public final int animDuration;
    public final int divisor;
    public final int statusBarColor;
    public float dragStartY;
    /**
     * Becomes 4 after a downward drag beyond animDuration and 2 after an upward one, starting at
     * -1. Down does not reset it, so it can still hold the value from an earlier drag.
     */
    public int dismissTarget;
    public boolean pastThreshold;

    public ImageZoomDragListener(DispatchLambda onDismiss, DispatchLambda onProgress, ImageZoomActivity activity) {
        this.onDismiss = onDismiss;
        this.onProgress = onProgress;
        // With no fallback listener, any event other than down, up and move returns false.
        this.fallbackTouch = null;
        Resources resources = activity.getResources();
        DisplayMetrics displayMetrics;
        this.heightOffset = (resources == null || (displayMetrics = resources.getDisplayMetrics()) == null) ? 1800 : (int) (displayMetrics.heightPixels * 0.3d);
        this.animDuration = 350;
        this.divisor = 2;
        this.dismissTarget = -1;
        this.statusBarColor = Color.parseColor("#00574B");
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "v");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
        int action = event.getActionMasked();
        // Action codes are the MotionEvent constants: 0 down, 1 up, 2 move.
        if (action != 0) {
            kotlin.jvm.functions.Function1 onProgress = this.onProgress;
            if (action == 1) {
                this.dragStartY = 0.0f;
                // A release past the threshold counts as a dismissal: progress jumps to 100 and
                // the status bar is made fully transparent before onDismiss runs.
                if (this.pastThreshold) {
                    if (onProgress != null) {
                        onProgress.invoke(100);
                    }
                    Context context = view.getContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    if (context instanceof Activity) {
                        Window window = ((Activity) context).getWindow();
                        window.setStatusBarColor(0);
                    }
                    kotlin.jvm.functions.Function1 onDismiss = this.onDismiss;
                    if (onDismiss != null) {
                        onDismiss.invoke(this.dismissTarget);
                    }
                } else {
                    if (onProgress != null) {
                        onProgress.invoke(0);
                    }
                    // Shorter drags spring back to the starting position.
                    ViewPropertyAnimator translationY = view.animate().translationY(0.0f);
                    translationY.start();
                }
            } else {
                if (action != 2) {
                    View.OnTouchListener onTouchListener = this.fallbackTouch;
                    return onTouchListener != null && onTouchListener.onTouch(view, event);
                }
                float dragDistance = event.getRawY() - this.dragStartY;
                int animDuration = this.animDuration;
                int divisor = this.divisor;
                // The threshold is animDuration / divisor + heightOffset, using integer division:
                // 350 / 2 + 600 = 775 on the 2000 px screen.
                if (Math.abs(dragDistance) < (animDuration / divisor) + this.heightOffset) {
                    this.pastThreshold = false;
                    if (onProgress != null) {
                        // The share of the threshold reached, 0 to 99 in this branch; a 387.5 px
                        // drag against 775 reports 50.
                        onProgress.invoke((int) (Math.abs(dragDistance) * 100 / ((animDuration / divisor) + this.heightOffset)));
                    }
                    Context context2 = view.getContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                    // The same fraction sets the status bar alpha, from 255 at rest toward 0 near
                    // the threshold.
                    float progress = Math.abs(dragDistance) / ((animDuration / divisor) + this.heightOffset);
                    if (context2 instanceof Activity) {
                        Window window = ((Activity) context2).getWindow();
                        int color = this.statusBarColor;
                        // Status bar fades out as the drag gets longer
                        window.setStatusBarColor(Color.argb(255 - (int) (progress * 255), color >> 16 & 0xff, color >> 8 & 0xff,
                                color & 0xff));
                    }
                    float threshold = animDuration;
                    // Up to animDuration px the view follows the finger exactly. Beyond that the
                    // extra distance is halved, so a 500 px drag moves the view 425 px and a -500
                    // px drag moves it -425 px.
                    if (Math.abs(dragDistance) < threshold) {
                        view.setTranslationY(dragDistance);
                    } else if (dragDistance > 0.0f) {
                        this.dismissTarget = 4;
                        view.setTranslationY((dragDistance - threshold) / divisor + threshold);
                    } else {
                        this.dismissTarget = 2;
                        view.setTranslationY((dragDistance + threshold) / divisor + -animDuration);
                    }
                } else {
                    // Past the threshold the view is no longer moved, so it stays where the last
                    // shorter drag left it.
                    this.pastThreshold = true;
                }
            }
        } else {
            this.pastThreshold = false;
            this.dragStartY = event.getRawY();
        }
        // Down, up and move events are always consumed.
        return true;
    }
}
