/*
 * Sets up a password-style end icon on a TextInputLayout that fades and scales in or fades out.
 * setUp installs the icon, its click listener and the attach and holder delegates, then builds
 * showSet and hideAnimator. The focus listener and onSuffixChanged both end in animateVisibility,
 * which needs setUp to have run first or the animators are null.
 */
package app.ui.textfield;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import anim.Interpolators;

import com.google.android.material.textfield.TextInputLayout;

import compat.ListUtils;

import java.util.AbstractCollection;

public final class PasswordEndIconDelegate extends EndIconDelegate {

    /**
     * Both pass this delegate with kind 0, which selects the password branches of MultiTextWatcher
     * and FocusChangeDelegate.
     */
    public final MultiTextWatcher textWatcher = new MultiTextWatcher(this, 0);
    public final FocusChangeDelegate focusListener = new FocusChangeDelegate(this, 0);

    public final EndIconAttacher attachDelegate = new EndIconAttacher(this, 0);
    public final DelegateBinding holderDelegate = new DelegateBinding(this, 0);

    public AnimatorSet showSet;
    public ValueAnimator hideAnimator;

    public PasswordEndIconDelegate(TextInputLayout endIconView) {
        super(endIconView);
    }

    @Override
    public final void setUp() {
        Drawable icon = ListUtils.getDrawable(context, 2131231257);
        textInputLayout.setEndIconDrawable(icon);
        textInputLayout.setEndIconContentDescription(textInputLayout.getResources().getText(2131886223));
        textInputLayout.setEndIconOnClickListener(new MessageClickListener(this, 0));
        AbstractCollection endIconListeners = textInputLayout.g0;
        endIconListeners.add(attachDelegate);
        // the edit text may already be attached to the layout
        if (textInputLayout.j != null) {
            attachDelegate.onEditTextAttached(textInputLayout);
        }
        textInputLayout.k0.add(holderDelegate);
        // Show: scale 0.8 to 1 over 150 ms alongside alpha 0 to 1 over 100 ms, so the icon is
        // fully opaque before it reaches full size.
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.8f, 1f);
        scaleAnimator.setInterpolator(Interpolators.scaleInterpolator);
        scaleAnimator.setDuration(150);
        scaleAnimator.addUpdateListener(new AlphaScaleAnimatorListener(this, 1));

        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0f, 1f);
        alphaAnimator.setInterpolator(Interpolators.linear);
        alphaAnimator.setDuration(100);
        alphaAnimator.addUpdateListener(new AlphaScaleAnimatorListener(this, 0));

        showSet = new AnimatorSet();
        showSet.playTogether(scaleAnimator,alphaAnimator);
        showSet.addListener(new IconAnimatorListener(this, 0));

        // Hide only fades alpha 1 to 0 over 100 ms; scale is left as it was.
        ValueAnimator hideAlphaAnimator = ValueAnimator.ofFloat(1f,0f);
        hideAlphaAnimator.setInterpolator(Interpolators.linear);
        hideAlphaAnimator.setDuration(100);
        hideAlphaAnimator.addUpdateListener(new AlphaScaleAnimatorListener(this, 0));

        hideAnimator = hideAlphaAnimator;
        hideAlphaAnimator.addListener(new IconAnimatorListener(this, 1));
    }

    @Override
    public final void onSuffixChanged(boolean hasSuffix) {
        if (textInputLayout.getSuffixText() == null){
            return;
        }
        animateVisibility(hasSuffix);
    }

    public final void animateVisibility(boolean visible){
        boolean wasVisible = textInputLayout.g() == visible;
        if (visible){
            // The opposite animation is cancelled first so only one animation drives the icon.
            hideAnimator.cancel();
            showSet.start();
            // When textInputLayout.g() already equals the requested state the animation is ended
            // straight away, jumping to its final values without playing.
            if (wasVisible){
                showSet.end();
            }
        } else {
            showSet.cancel();
            hideAnimator.start();
            if (wasVisible) {
                hideAnimator.end();
            }
        }
    }
}
