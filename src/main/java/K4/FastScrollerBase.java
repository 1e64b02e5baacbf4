/*
 * Builds the A1.j_2 animator for the thumb on the first getAnimator call and returns that same one
 * afterwards; because it casts this to ScrollerView, any other subclass fails there.
 */
package K4;

import android.view.View;

import com.futuremind.recyclerviewfastscroll.FastScroller;

public abstract class FastScrollerBase {
    public final A1.j_2 getAnimator() {
        if (this.animator == null) {
            View thumb = ((ScrollerView)this).thumb;
            ScrollerAnimator scrollerAnimator =
                    new ScrollerAnimator(thumb, 1.0F, 1.0F);

            this.animator = new A1.j_2(scrollerAnimator, 21);
        }

        return this.animator;
    }

    public FastScroller scroller;
    public A1.j_2 animator;

}
