/*
 * One ValueAnimator update listener shared by many unrelated animations: kind chooses how the
 * current animated value is cast and where it is applied on target, which must have the type that
 * branch casts to. Kinds 7 to 11 read named properties; kinds 7 to 12 copy their values into a
 * state object held by the target, then pass that object to the target's listener b when one is
 * set. Kind 4 ignores the animated value altogether, and any kind outside 0 to 12 scales a
 * TextView.
 */
package app.ui.tabs;

import Z.k_2;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class TabAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Fixed per instance; pairing a kind with a target of the wrong type throws ClassCastException
     * on the first frame.
     */
    public final int kind;
    public final Object target;

    public TabAnimatorUpdateListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.kind) {
            case 0:
                TabLayout tabLayout = (TabLayout) this.target;
                // The animator must produce Integer values here; each becomes the horizontal
                // scroll offset, with vertical scroll held at 0.
                int scrollX = (Integer) animation.getAnimatedValue();
                tabLayout.scrollTo(scrollX, 0);
                return;
            case 1:
                F5.p_2 delegate = (F5.p_2) this.target;
                // Expects Float values, unlike kind 0; an Integer-valued animator would fail this
                // cast.
                float alpha = (Float) animation.getAnimatedValue();
                delegate.c.setAlpha(alpha);
                return;
            case 2:
                TextInputLayout textFieldLayout = (TextInputLayout) this.target;
                float value2 = (Float) animation.getAnimatedValue();
                textFieldLayout.I0.i(value2);
                return;
            case 3:
                L4.b_2 shapeManager = (L4.b_2) this.target;
                float shapeToRestore = (Float) animation.getAnimatedValue();
                shapeManager.a(shapeToRestore);
                return;
            case 4: {
                // Kind 4 takes its value from updater.h.a() rather than from the animator, and
                // skips the frame when r is null.
                R2.t_2 updater = (R2.t_2) this.target;
                Z2.c_2 targetView = updater.r;
                if (targetView != null) {
                    targetView.o(updater.h.a());
                }
                return;
            }
            case 5: {
                B5.g_2 movingShape = (B5.g_2) this.target;
                float animatedFraction = (Float) animation.getAnimatedValue();
                movingShape.k(animatedFraction);
                return;
            }
            case 6: {
                // When behavior.h is null the frame is dropped, with no fallback.
                BottomSheetBehavior behavior = (BottomSheetBehavior) this.target;
                float animatedValue = (Float) animation.getAnimatedValue();
                B5.g_2 shapeDrawable = behavior.h;
                if (shapeDrawable != null) {
                    shapeDrawable.m(animatedValue);
                    return;
                }
                return;
            }
            case 7: {
                p6.c_2 expander = (p6.c_2) this.target;
                // Named values come from the animator's PropertyValuesHolders; if a name is
                // missing, getAnimatedValue returns null and unboxing to int throws
                // NullPointerException.
                int backgroundColor = (Integer) animation.getAnimatedValue("ANIMATION_COLOR");
                int textColor = (Integer) animation.getAnimatedValue("ANIMATION_COLOR_REVERSE");
                // Kinds 7, 10 and 11 all take a p6.c_2 target but cast its g to different types,
                // so the kind must match what g actually holds.
                o6.a_2 item = (o6.a_2) expander.g;
                item.a = backgroundColor;
                item.b = textColor;
                // Fields are written before H is called, so the listener sees this frame's values;
                // with no listener the values are stored but not passed on.
                k_2 updateListener = expander.b;
                if (updateListener != null) {
                    updateListener.H(item);
                    return;
                }
                return;
            }
            case 8: {
                p6.f_2 expander = (p6.f_2) this.target;
                int backgroundColor = (Integer) animation.getAnimatedValue("ANIMATION_COLOR");
                int textColor = (Integer) animation.getAnimatedValue("ANIMATION_COLOR_REVERSE");
                int radius = (Integer) animation.getAnimatedValue("ANIMATION_RADIUS");
                int reverseRadius = (Integer) animation.getAnimatedValue("ANIMATION_RADIUS_REVERSE");
                int strokeWidth = (Integer) animation.getAnimatedValue("ANIMATION_STROKE");
                int reverseStroke = (Integer) animation.getAnimatedValue("ANIMATION_STROKE_REVERSE");
                // All six named values are read before any field is written, then fill a to f in
                // order: the colour pair, the radius pair, then the stroke pair.
                o6.c_2 item = expander.h;
                item.a = backgroundColor;
                item.b = textColor;
                item.c = radius;
                item.d = reverseRadius;
                item.e = strokeWidth;
                item.f = reverseStroke;
                k_2 updateListener = expander.b;
                if (updateListener != null) {
                    updateListener.H(item);
                    return;
                }
                return;
            }
            case 9: {
                p6.g_2 shape = (p6.g_2) this.target;
                int backgroundColor = (Integer) animation.getAnimatedValue("ANIMATION_COLOR");
                int textColor = (Integer) animation.getAnimatedValue("ANIMATION_COLOR_REVERSE");
                int scale = (Integer) animation.getAnimatedValue("ANIMATION_SCALE");
                int reverseScale = (Integer) animation.getAnimatedValue("ANIMATION_SCALE_REVERSE");
                o6.d_2 context = shape.j;
                context.a = backgroundColor;
                context.b = textColor;
                context.c = scale;
                context.d = reverseScale;
                k_2 updateListener = shape.b;
                if (updateListener != null) {
                    updateListener.H(context);
                    return;
                }
                return;
            }
            case 10: {
                p6.c_2 innerScrollTextView = (p6.c_2) this.target;
                // Only the coordinate key is read; the reversed coordinate is read only by kind
                // 11.
                int scrollCoordinate = (Integer) animation.getAnimatedValue("ANIMATION_COORDINATE");
                o6.e_2 context = (o6.e_2) innerScrollTextView.g;
                context.a = scrollCoordinate;
                k_2 updateListener = innerScrollTextView.b;
                if (updateListener != null) {
                    updateListener.H(context);
                    return;
                }
                return;
            }
            case 11: {
                p6.c_2 beltView = (p6.c_2) this.target;
                int coordinate = (Integer) animation.getAnimatedValue("ANIMATION_COORDINATE");
                int reverseCoordinate = (Integer) animation.getAnimatedValue("ANIMATION_COORDINATE_REVERSE");
                o6.f_2 context = (o6.f_2) beltView.g;
                context.a = coordinate;
                context.b = reverseCoordinate;
                k_2 updateListener = beltView.b;
                if (updateListener != null) {
                    updateListener.H(context);
                    return;
                }
                return;
            }
            case 12: {
                p6.i cardView = (p6.i) this.target;
                // Unlike kinds 7 to 11, kind 12 reads the unnamed animated value.
                int duration = (Integer) animation.getAnimatedValue();
                o6.g_2 context = cardView.i;
                context.c = duration;
                k_2 updateListener = cardView.b;
                if (updateListener != null) {
                    updateListener.H(context);
                    return;
                }
                return;
            }
            default: {
                // Covers every kind other than 0 to 12, negatives included. The Float value is
                // applied to both axes so the text scales evenly; for example, 1.2 widens and
                // heightens it by a fifth.
                TextView textView = (TextView) this.target;
                float scale = (Float) animation.getAnimatedValue();
                textView.setScaleX(scale);
                textView.setScaleY(scale);
                return;
            }
        }
    }
}
