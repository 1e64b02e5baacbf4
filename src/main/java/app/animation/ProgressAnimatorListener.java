/*
 * Animator listener that packs four separate behaviours into one class, selected by the kind
 * field. Each constructor fixes kind and decides what primary and secondary hold, so the casts in
 * the callbacks only hold for the pairing set by that constructor. Kinds 1 and 2 act on both start
 * and end. Kinds 0 and 3 act only on end and leave start to the base adapter.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

import h2.p_2;

import kotlin.jvm.functions.Function0;

import app.view.tree.o0_2;
import app.view.tree.t0_2;

public final class ProgressAnimatorListener extends AnimatorListenerAdapter {
    // Selects which of the listener behaviours below this instance carries out.
    public final int kind;
    /**
     * Holds the end callback, the running-animator collection or the view transition, depending on
     * kind.
     */
    public final Object primary;
    /**
     * Holds the start callback, the animator set, the owner or the view, depending on kind.
     */
    public final Object secondary;

    /**
     * Kind 1: onEnd runs when the animation ends and onStart runs when it starts.
     */
    public ProgressAnimatorListener(Function0 onEnd, Function0 onStart) {
        this.kind = 1;
        this.primary = onEnd;
        this.secondary = onStart;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            // Runs the callback, then detaches this listener from the set, so later runs of the
            // same set no longer call it.
            case 0:
                {
                    ((Function0) this.primary).invoke();
                    ((AnimatorSet) this.secondary).removeListener(this);
                    return;
                }
            case 1:
                {
                    ((Function0) this.primary).invoke();
                    return;
                }
            // Drops the finished animator from both collections; onAnimationStart adds it to the
            // owner's r, so r holds animators between their start and end.
            case 2:
                {
                    ((t.e_2) this.primary).remove(animation);
                    ((p_2) this.secondary).r.remove(animation);
                    return;
                }
            // Kind 3: calls c with 1.0f on the transition's a, then passes the view and the
            // transition to o0_2.d.
            default:
                {
                    t0_2 viewTransition = (t0_2) this.primary;
                    viewTransition.a.c(1.0f);
                    o0_2.d((View) this.secondary, viewTransition);
                    return;
                }
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (this.kind) {
            case 1:
                {
                    ((Function0) this.secondary).invoke();
                    return;
                }
            case 2:
                {
                    ((p_2) this.secondary).r.add(animation);
                    return;
                }
            // Kinds 0 and 3 have no start behaviour and defer to the base adapter.
            default:
                super.onAnimationStart(animation);
                return;
        }
    }

    /**
     * Kind 0 takes the set it is attached to, so that it can remove itself from that set after one
     * end.
     */
    public ProgressAnimatorListener(Function0 onEnd, AnimatorSet set) {
        this.kind = 0;
        this.primary = onEnd;
        this.secondary = set;
    }

    public ProgressAnimatorListener(View view, t0_2 viewTransition) {
        this.kind = 3;
        this.primary = viewTransition;
        this.secondary = view;
    }

    /**
     * Kind 2 keeps the running-animator collection in primary and the owner in secondary, which is
     * the reverse of the parameter order.
     */
    public ProgressAnimatorListener(p_2 owner, t.e_2 runningAnimators) {
        this.kind = 2;
        this.secondary = owner;
        this.primary = runningAnimators;
    }
}
