/*
 * Animator listener that runs a no-argument callback when an animation ends and does nothing in
 * its start, cancel and repeat hooks. The type field is kept, but both branches invoke the same
 * callback.
 */
package app.ui.gallery;

import android.animation.Animator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AnimationCallbackListener implements Animator.AnimatorListener {

    public final int type;

    /**
     * Stored as a Lambda and cast back to Function0 when it is invoked.
     */
    public final Lambda callback;

    private final void onStartAnimation(Animator animator) {
    }

    private final void onEndAnimation(Animator animator) {
    }

    private final void onCancelAnimation(Animator animator) {
    }

    private final void onRepeatAnimation(Animator animator) {
    }

    private final void onResume(Animator animator) {

    }

    private final void onPause(Animator animator) {

    }

    public final void onAnimationCancel(Animator animator) {

    }

    /**
     * Android also calls this after a cancel, so the callback runs in that case too.
     */
    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 0:
                ((Function0) this.callback).invoke();
                return;
            default:
                ((Function0) this.callback).invoke();
                return;
        }
    }

    public final void onAnimationRepeat(Animator animator) {

    }

    public final void onAnimationStart(Animator animator) {

    }

    /**
     * The callback must be a Kotlin Lambda, or the cast throws ClassCastException.
     */
    public AnimationCallbackListener(Function0 callback, int type) {
        this.type = type;
        switch (type) {
            case 1:
                this.callback = (Lambda) callback;
                return;
            default:
                this.callback = (Lambda) callback;
                return;
        }
    }
}
