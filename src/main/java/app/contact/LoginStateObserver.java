/*
 * Reacts to TaggedEvent values delivered through the androidx Observer interface and updates the
 * login screen held by a LoginFragment. The kind field picks one of two handlers. Kind 0 drives
 * the buttons, the Lottie loading animation and the error text. Every other kind first hands the
 * event to the next button's handleState, then reacts with error tinting, snackbars, delayed
 * RetryAction calls, navigation or a ContainerActivity launch. Both handlers re-read
 * fragment.binding before each use and throw if it is unset, so events must only arrive while the
 * fragment's binding exists. Integer tags carried by the events pick the follow-up action.
 */
package app.contact;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;
import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.ui.widget.AppProgressButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;

import app.binding.LoginBinding;
import app.injection.ErrorEvent;
import app.injection.IdleEvent;
import app.injection.LoadingState;
import app.injection.MessageEvent;
import app.injection.TaggedEvent;
import app.listeners.RetryAction;
import app.ui.util.UiHelpers;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state beyond its two final fields, so one instance can take any number of onChanged
 * calls in any order. Each call reacts only to the event passed in and to the fragment's current
 * views.
 */
public final class LoginStateObserver implements Observer {
    /**
     * Selects the handler in onChanged: 0 runs the first branch, and every other value, not only
     * 1, runs the default branch.
     */
    public final int kind;
    public final LoginFragment fragment;

    public LoginStateObserver(LoginFragment loginFragment, int i) {
        this.kind = i;
        this.fragment = loginFragment;
    }

    /**
     * The item is cast to TaggedEvent without a type check, so a value of another type raises
     * ClassCastException whichever kind is set.
     */
    @Override
    public final void onChanged(Object item) {
        // Stays null unless the kind 0 ErrorEvent branch finds an Integer tag, so a missing or
        // non-Integer tag skips both navigation checks there.
        Integer code = null;
        LoginFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                TaggedEvent taggedEvent = (TaggedEvent) item;
                // Throws if the fragment reference is null, before any view is touched.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // While loading, both sign-in buttons are disabled so a second request cannot be
                // started from them, the animation starts playing, and any earlier error tint on
                // the mobile field and error text are cleared.
                if (taggedEvent instanceof LoadingState) {
                    LoginBinding loginBinding = fragment.binding;
                    // The binding is re-read and null-checked before every use; an unset binding
                    // throws UninitializedPropertyAccessException rather than a plain
                    // NullPointerException.
                    if (loginBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((AppProgressButton) loginBinding.nextButton).setEnabled(false);
                    LoginBinding loginBinding2 = fragment.binding;
                    if (loginBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialButton) loginBinding2.gmailButton).setEnabled(false);
                    LoginBinding loginBinding3 = fragment.binding;
                    if (loginBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LottieAnimationView) loginBinding3.loadAnimation).playAnimation();
                    LoginBinding loginBinding4 = fragment.binding;
                    if (loginBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // A translationX of exactly 0 is taken to mean the animation has not yet been
                    // moved, so a second LoadingState arriving while it is still offset skips both
                    // the move and the 3x scale-up.
                    if (((LottieAnimationView) loginBinding4.loadAnimation).getTranslationX() == 0.0f) {
                        LoginBinding loginBinding5 = fragment.binding;
                        if (loginBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LottieAnimationView loadAnimation = (LottieAnimationView) loginBinding5.loadAnimation;
                        // Without a root view there is nothing to measure, so the move is skipped,
                        // but the scale-up after this block still runs.
                        View view = fragment.getView();
                        if (view != null) {
                            DisplayMetrics displayMetrics = new DisplayMetrics();
                            // If the activity, its window manager or its display is missing,
                            // getMetrics is never called and the target is computed from a freshly
                            // constructed DisplayMetrics.
                            Activity activity = fragment.getActivity();
                            if (activity != null) {
                                WindowManager windowManager = activity.getWindowManager();
                                if (windowManager != null) {
                                    Display defaultDisplay = windowManager.getDefaultDisplay();
                                    if (defaultDisplay != null) {
                                        defaultDisplay.getMetrics(displayMetrics);
                                    }
                                }
                            }
                            // The part of the display height the fragment's view does not fill;
                            // for a 2000 px display and an 1800 px view it is 200.
                            int i2 = displayMetrics.heightPixels - view.getMeasuredHeight();
                            int[] iArr = new int[2];
                            loadAnimation.getLocationOnScreen(iArr);
                            // Target top-left that would centre the animation: on a 1080 x 2000
                            // display with a 100 x 100 animation, x is 540 - 50 = 490 and y is
                            // (1000 - 50) - 200 = 750.
                            int measuredWidth = (displayMetrics.widthPixels / 2) - (loadAnimation.getMeasuredWidth() / 2);
                            int measuredHeight = ((displayMetrics.heightPixels / 2) - (loadAnimation.getMeasuredHeight() / 2)) - i2;
                            new TranslateAnimation(0.0f, measuredWidth - iArr[0], 0.0f, measuredHeight - iArr[1]);
                            // Moves by the difference between target and current screen position;
                            // with the animation at (100, 900) the translation is (390, -150).
                            // This works as an absolute value only because translationX was
                            // checked to be 0 above.
                            loadAnimation.animate().translationX(measuredWidth - iArr[0]).translationY(measuredHeight - iArr[1]).start();
                        }
                        LoginBinding loginBinding6 = fragment.binding;
                        if (loginBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((LottieAnimationView) loginBinding6.loadAnimation).animate().scaleX(3.0f).scaleY(3.0f).start();
                    }
                    LoginBinding loginBinding7 = fragment.binding;
                    if (loginBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LinearLayout) loginBinding7.mobileLayout).getBackground().clearColorFilter();
                    LoginBinding loginBinding8 = fragment.binding;
                    if (loginBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((AppTextView) loginBinding8.errorText).setText("");
                } else if (taggedEvent instanceof ErrorEvent) {
                    // On an error both buttons are re-enabled and the animation is reset, stopped
                    // and set to frame 238 before any navigation, so the controls are usable again
                    // if no navigation follows.
                    LoginBinding loginBinding9 = fragment.binding;
                    if (loginBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((AppProgressButton) loginBinding9.nextButton).setEnabled(true);
                    LoginBinding loginBinding10 = fragment.binding;
                    if (loginBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialButton) loginBinding10.gmailButton).setEnabled(true);
                    fragment.resetAnimation();
                    LoginBinding loginBinding11 = fragment.binding;
                    if (loginBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LottieAnimationView) loginBinding11.loadAnimation).cancelAnimation();
                    LoginBinding loginBinding12 = fragment.binding;
                    if (loginBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LottieAnimationView) loginBinding12.loadAnimation).setFrame(238);
                    Object tag = taggedEvent.tag;
                    if (tag instanceof Integer) {
                        code = (Integer) tag;
                    }
                    // Tag 400 calls goToContainer and tag 500 calls navigateToLanding; any other
                    // code only restores the controls.
                    if (code != null && code.intValue() == 400) {
                        fragment.goToContainer();
                    } else if (code != null && code.intValue() == 500) {
                        fragment.navigateToLanding();
                    }
                } else if (!(taggedEvent instanceof IdleEvent) && (taggedEvent instanceof MessageEvent)) {
                    LoginBinding loginBinding13 = fragment.binding;
                    if (loginBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((AppProgressButton) loginBinding13.nextButton).setEnabled(true);
                    LoginBinding loginBinding14 = fragment.binding;
                    if (loginBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialButton) loginBinding14.gmailButton).setEnabled(true);
                    fragment.resetAnimation();
                    LoginBinding loginBinding15 = fragment.binding;
                    if (loginBinding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LottieAnimationView) loginBinding15.loadAnimation).cancelAnimation();
                    LoginBinding loginBinding16 = fragment.binding;
                    if (loginBinding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LottieAnimationView) loginBinding16.loadAnimation).setFrame(238);
                    LoginBinding loginBinding17 = fragment.binding;
                    if (loginBinding17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((AppTextView) loginBinding17.errorText).setText(taggedEvent.message_);
                    // areEqual compares by equals against a boxed Integer, so the tag must be an
                    // Integer 600 or 1600; a Long or a String with the same digits matches
                    // neither.
                    if (Intrinsics.areEqual(taggedEvent.tag, 600)) {
                        fragment.restartContainer();
                    } else if (Intrinsics.areEqual(taggedEvent.tag, 1600)) {
                        fragment.restartApp();
                    }
                }
                return;
            default:
                // Every event, whatever its type, is passed to the next button's handleState
                // before the type checks below.
                TaggedEvent taggedEvent2 = (TaggedEvent) item;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                LoginBinding loginBinding18 = fragment.binding;
                if (loginBinding18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((AppProgressButton) loginBinding18.nextButton).handleState(taggedEvent2);
                // On loading this handler only clears the earlier error text and tint; it does not
                // touch the gmail button or the animation.
                if (taggedEvent2 instanceof LoadingState) {
                    LoginBinding loginBinding19 = fragment.binding;
                    if (loginBinding19 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((AppTextView) loginBinding19.errorText).setText("");
                    LoginBinding loginBinding20 = fragment.binding;
                    if (loginBinding20 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LinearLayout) loginBinding20.mobileLayout).getBackground().clearColorFilter();
                } else if (taggedEvent2 instanceof ErrorEvent) {
                    // Tags 400 and 500 lead to the same calls as in kind 0. Here they are matched
                    // with areEqual, so again only Integer tags match.
                    Object obj = taggedEvent2.tag;
                    if (Intrinsics.areEqual(obj, 400)) {
                        fragment.goToContainer();
                    } else if (Intrinsics.areEqual(obj, 500)) {
                        fragment.navigateToLanding();
                    }
                } else {
                    // An IdleEvent tagged 4 opens ContainerActivity with frag_c 3, the fragment's
                    // current role value as log_r and add_b true; IdleEvents with other tags do
                    // nothing.
                    if (taggedEvent2 instanceof IdleEvent) {
                        Object obj2 = taggedEvent2.tag;
                        if (Intrinsics.areEqual(obj2, 4)) {
                            Intent intent = new Intent(fragment.getContext(), ContainerActivity.class);
                            // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
                            intent.setFlags(603979776);
                            intent.putExtra("frag_c", 3);
                            // The cast fails with ClassCastException if role holds a value that is
                            // not an Integer.
                            intent.putExtra("log_r", (Integer) fragment.role.getValue());
                            intent.putExtra("add_b", true);
                            fragment.startActivity(intent);
                        }
                    } else {
                        // MessageEvent tags pick the reaction. Tags 200, 300 and 22 tint the
                        // mobile field and show a fixed string. Tag 700 shows a network string
                        // without tint. Tags 600 and 1600 restart. Tag 23 only sets errorText. Any
                        // other tag tints the field and shows the event's own message_.
                        if (taggedEvent2 instanceof MessageEvent) {
                            Object obj3 = taggedEvent2.tag;
                            if (Intrinsics.areEqual(obj3, 200)) {
                                LoginBinding loginBinding21 = fragment.binding;
                                if (loginBinding21 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Drawable background = ((LinearLayout) loginBinding21.mobileLayout).getBackground();
                                Intrinsics.checkNotNullExpressionValue(background, "getBackground(...)");
                                UiHelpers.applyErrorTint(background);
                                String string = fragment.getString(R.string.error_logging_in);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                // The snackbar and its follow-up are skipped when
                                // isEmptyOrNullString reports the text as empty; the tint has
                                // already been applied either way.
                                if (!UiHelpers.isEmptyOrNullString(string)) {
                                    // A positive Snackbar duration is read as milliseconds, and
                                    // runDelayed receives the same 3200. Each message case passes
                                    // its own RetryAction code, from 7 to 11.
                                    Snackbar.make(fragment.requireView(), string, 3200).show();
                                    fragment.runDelayed(3200, new RetryAction(fragment, 7));
                                }
                            } else if (Intrinsics.areEqual(obj3, 300)) {
                                LoginBinding loginBinding22 = fragment.binding;
                                if (loginBinding22 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Drawable background2 = ((LinearLayout) loginBinding22.mobileLayout).getBackground();
                                Intrinsics.checkNotNullExpressionValue(background2, "getBackground(...)");
                                UiHelpers.applyErrorTint(background2);
                                String string2 = fragment.getString(R.string.error_invalid_credentials);
                                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                                if (!UiHelpers.isEmptyOrNullString(string2)) {
                                    Snackbar.make(fragment.requireView(), string2, 3200).show();
                                    fragment.runDelayed(3200, new RetryAction(fragment, 8));
                                }
                            } else if (Intrinsics.areEqual(obj3, 700)) {
                                // Tag 700 leaves the mobile field's background untinted, unlike
                                // tags 200, 300 and 22.
                                String string3 = fragment.getString(R.string.error_network);
                                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                                if (!UiHelpers.isEmptyOrNullString(string3)) {
                                    Snackbar.make(fragment.requireView(), string3, 3200).show();
                                    fragment.runDelayed(3200, new RetryAction(fragment, 9));
                                }
                            } else if (Intrinsics.areEqual(obj3, 600)) {
                                // Tags 600 and 1600 only restart, with no text, tint or snackbar,
                                // matching the kind 0 handler.
                                fragment.restartContainer();
                            } else if (Intrinsics.areEqual(obj3, 1600)) {
                                fragment.restartApp();
                            } else if (Intrinsics.areEqual(obj3, 23)) {
                                // Tag 23 only writes the text into errorText, with no tint,
                                // snackbar or scheduled action.
                                LoginBinding loginBinding23 = fragment.binding;
                                if (loginBinding23 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((AppTextView) loginBinding23.errorText).setText(fragment.getString(R.string.error_invalid_credentials));
                            } else if (Intrinsics.areEqual(obj3, 22)) {
                                LoginBinding loginBinding24 = fragment.binding;
                                if (loginBinding24 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Drawable background3 = ((LinearLayout) loginBinding24.mobileLayout).getBackground();
                                Intrinsics.checkNotNullExpressionValue(background3, "getBackground(...)");
                                UiHelpers.applyErrorTint(background3);
                                String string4 = fragment.getString(R.string.verify_account_prompt_body);
                                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                                if (!UiHelpers.isEmptyOrNullString(string4)) {
                                    Snackbar.make(fragment.requireView(), string4, 3200).show();
                                    fragment.runDelayed(3200, new RetryAction(fragment, 10));
                                }
                            } else {
                                // Fallback for any other tag, including a null tag: the event's
                                // own message_ is shown. If isEmptyOrNullString rejects message_,
                                // only the tint is left.
                                LoginBinding loginBinding25 = fragment.binding;
                                if (loginBinding25 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Drawable background4 = ((LinearLayout) loginBinding25.mobileLayout).getBackground();
                                Intrinsics.checkNotNullExpressionValue(background4, "getBackground(...)");
                                UiHelpers.applyErrorTint(background4);
                                String str = taggedEvent2.message_;
                                if (!UiHelpers.isEmptyOrNullString(str)) {
                                    Snackbar.make(fragment.requireView(), str, 3200).show();
                                    fragment.runDelayed(3200, new RetryAction(fragment, 11));
                                }
                            }
                            // Returning here keeps every MessageEvent away from the tag-4 check
                            // below.
                            return;
                        }
                        // Reached only by an event that is none of LoadingState, ErrorEvent,
                        // IdleEvent or MessageEvent. A tag of 4 launches ContainerActivity with
                        // the same flags and extras as the IdleEvent case.
                        Object obj4 = taggedEvent2.tag;
                        if (Intrinsics.areEqual(obj4, 4)) {
                            Intent intent2 = new Intent(fragment.getContext(), ContainerActivity.class);
                            // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
                            intent2.setFlags(603979776);
                            intent2.putExtra("frag_c", 3);
                            intent2.putExtra("log_r", (Integer) fragment.role.getValue());
                            intent2.putExtra("add_b", true);
                            fragment.startActivity(intent2);
                        }
                    }
                }
                return;
        }
    }
}
