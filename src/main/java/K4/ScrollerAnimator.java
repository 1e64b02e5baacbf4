/*
 * Loads two animator sets from resources onto one target view, delays showAnimator's start by 1000
 * ms, attaches an H5.c_2 listener to it, and sets the view's pivot from fractions of its measured
 * size.
 */
package K4;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.view.View;

public final class ScrollerAnimator {


    public ScrollerAnimator(View target, float pivotXFraction, float pivotYFraction) {
        this.target = target;
        this.pivotXFraction = pivotXFraction;
        this.pivotYFraction = pivotYFraction;
        AnimatorSet animation1 = (AnimatorSet)AnimatorInflater.loadAnimator(this.target.getContext(), 2130837507);
        animation1.setStartDelay(1000L);
        animation1.setTarget(this.target);
        this.showAnimator = animation1;

        AnimatorSet animation2 = (AnimatorSet)AnimatorInflater.loadAnimator(this.target.getContext(), 2130837508);
        animation2.setTarget(this.target);
        this.hideAnimator = animation2;

            View animationTarget = this.target;
            this.showAnimator.addListener(new H5.c_2(animationTarget, 1));

        this.updatePivot();

    }

    /**
     * Before the view is measured its measured size is 0, so the pivot is (0, 0); a view measured
     * at 200 by 100 with fractions 1.0 gets pivot (200, 100), its bottom-right corner.
     */
    public final void updatePivot() {
        this.target.setPivotX((float)this.target.getMeasuredWidth() * this.pivotXFraction);
        this.target.setPivotY((float)this.target.getMeasuredHeight() * this.pivotYFraction);
    }

    public final AnimatorSet hideAnimator;
    public final float pivotXFraction;
    public final float pivotYFraction;

    public final View target;
    public final AnimatorSet showAnimator;
}
