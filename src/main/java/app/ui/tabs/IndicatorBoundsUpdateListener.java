/*
 * A per-frame listener that moves a TabIndicatorView's indicator from its recorded animation start
 * bounds toward target left and right edges. It requests a redraw only when the rounded edges have
 * changed.
 */
package app.ui.tabs;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import java.util.WeakHashMap;

import app.view.tree.a0_2;

public final class IndicatorBoundsUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int endPos;
    public final TabIndicatorView indicator;
    public final int startPos;

    public IndicatorBoundsUpdateListener(TabIndicatorView indicator, int startPos, int endPos) {
        this.indicator = indicator;
        this.startPos = startPos;
        this.endPos = endPos;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float fraction = animator.getAnimatedFraction();
        TabIndicatorView indicator = this.indicator;
        int animStartLeft = indicator.animStartLeft;
        LinearInterpolator interpolator = h5.a_2.a;
        // Linear interpolation from the animation start bounds to the target bounds
        int interpolated = Math.round((this.startPos - animStartLeft) * fraction) + animStartLeft;
        int animStartRight = indicator.animStartRight;
        int interpolatedRight = Math.round(fraction * (this.endPos - animStartRight)) + animStartRight;
        if (interpolated != indicator.indicatorLeft || interpolatedRight != indicator.indicatorRight) {
            indicator.indicatorLeft = interpolated;
            indicator.indicatorRight = interpolatedRight;
            WeakHashMap viewStates = a0_2.a;
            indicator.postInvalidateOnAnimation();
        }
    }
}
