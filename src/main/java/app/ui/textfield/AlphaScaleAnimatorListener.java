/*
 * Applies float animator values to the password delegate's end icon: kind 0 sets alpha, any other
 * kind sets both scales to the same value to keep the icon's proportions.
 */
package app.ui.textfield;

import android.animation.ValueAnimator;

public final class AlphaScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final PasswordEndIconDelegate param;

    public AlphaScaleAnimatorListener(PasswordEndIconDelegate passwordEndIconDelegate, int i) {
        this.kind = i;
        this.param = passwordEndIconDelegate;
    }
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                // The animated value must be a Float, as from ValueAnimator.ofFloat, or this cast
                // throws.
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                this.param.endIconView.setAlpha(floatValue);
                return;
            default:
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                EndIconDelegate endIconDelegate = this.param;
                endIconDelegate.endIconView.setScaleX(floatValue2);
                endIconDelegate.endIconView.setScaleY(floatValue2);
                return;
        }
    }
}
