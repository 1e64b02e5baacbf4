/*
 * Concrete scroller with thumb and track views; getAnimator builds on thumb.
 */
package K4;

import android.view.View;

public final class ScrollerView extends FastScrollerBase {
    public View thumb;
    public View track;
}
