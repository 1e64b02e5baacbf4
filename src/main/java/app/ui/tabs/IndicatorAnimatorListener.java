/*
 * Keeps TabIndicatorView.selectedIndex in step with an indicator animation by writing the target
 * index both when the animation starts and when it ends.
 */
package app.ui.tabs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class IndicatorAnimatorListener extends AnimatorListenerAdapter {

    public final TabIndicatorView indicator;
    public final int endIndex;

    public IndicatorAnimatorListener(TabIndicatorView indicator, int endIndex) {
        super();
        this.indicator = indicator;
        this.endIndex = endIndex;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        TabIndicatorView indicator = this.indicator;
        indicator.selectedIndex = this.endIndex;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        TabIndicatorView indicator = this.indicator;
        indicator.selectedIndex = this.endIndex;
    }
}
