/*
 * Inflates an audio player layout and moves it between visible states by toggling child views. The
 * states are the audioLot animation shown alone, the player row with the seek bar at zero, an idle
 * play icon, and a progress view that shows seconds and seek position. Each state method changes
 * only the views it names, so what shows depends on the calls made before it; rotateForward and
 * rotateBackward, for example, never touch the row. The alias methods at the end route other
 * callers' names onto these same methods.
 */
package com.solletor.tabibipatients.ui.widget;

import android.content.Context;
import android.os.Build;
import android.support.v4.media.session.a_2;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.ui.adapter2.AudioViewClickListener;
import app.ui.adapter2.AudioViewTouchListener;
import app.ui.util.UiHelpers;

import views.LayoutInflater2;

import com.airbnb.lottie.LottieAnimationView;
import com.solletor.appui.widget.AppTextView;

import n.n1_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class AudioView extends FrameLayout {
    /**
     * A progress of zero, the same value resetPlayback writes to the seek bar.
     */
    public static final int INITIAL_PROGRESS = 0;

    /**
     * Set by setClickCB and null until then; the click listeners are handed this view rather than
     * the callback itself.
     */
    public Function1 clickCallback;

    /**
     * Holds the inflated child views. It is assigned once in the constructor and read again, with
     * a null check, by each view-changing method below.
     */
    public final n1_2 binding;

    /**
     * attrs must be non-null or Intrinsics throws, reported under the name attributeSet, so new
     * AudioView(context, null) fails.
     */
    public AudioView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attributeSet");
        // Inflated without attaching. It is added to this view only after every child lookup below
        // succeeds, so a missing child throws before anything is attached.
        View view = LayoutInflater2.inflate(this, 2131558436, false);
        // missingId always holds the id of the lookup in progress. If any lookup returns null,
        // control falls out of the nested ifs to the exception at the end, which names that id.
        // For example, a null on the third lookup leaves missingId at 2131362011.
        int missingId = 2131362009;
        LottieAnimationView audioLot = (LottieAnimationView) a_2.q(view, 2131362009);
        if (audioLot != null) {
            missingId = 2131362010;
            LottieAnimationView audioLottie = (LottieAnimationView) a_2.q(view, 2131362010);
            if (audioLottie != null) {
                missingId = 2131362011;
                ImageView audioPlay = (ImageView) a_2.q(view, 2131362011);
                if (audioPlay != null) {
                    missingId = 2131362012;
                    LinearLayout audioPlayLay = (LinearLayout) a_2.q(view, 2131362012);
                    if (audioPlayLay != null) {
                        missingId = 2131362013;
                        AppCompatSeekBar audioSeek = (AppCompatSeekBar) a_2.q(view, 2131362013);
                        if (audioSeek != null) {
                            missingId = 2131362014;
                            ImageView audioPause = (ImageView) a_2.q(view, 2131362014);
                            if (audioPause != null) {
                                missingId = 2131362015;
                                AppTextView audioTime = (AppTextView) a_2.q(view, 2131362015);
                                if (audioTime != null) {
                                    FrameLayout root = (FrameLayout) view;
                                    // The seven views go into the binding in lookup order; later
                                    // methods read them back and cast them to these same types.
                                    this.binding = new n1_2(audioLot, audioLottie, audioPlay, audioPlayLay, audioSeek, audioPause, audioTime);
                                    addView(view);
                                    n1_2 binding = this.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // Three AudioViewClickListener instances, differing only in
                                    // the int 0, 1 or 2, go on the views that other methods call
                                    // audioPlay, audioPause and audioLottie; each listener gets
                                    // this view.
                                    AudioViewClickListener playClick = new AudioViewClickListener(this, 0);
                                    ((ImageView) binding.c).setOnClickListener(playClick);
                                    binding = this.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    AudioViewClickListener pauseClick = new AudioViewClickListener(this, 1);
                                    ((ImageView) binding.f).setOnClickListener(pauseClick);
                                    binding = this.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    AudioViewClickListener lottieClick = new AudioViewClickListener(this, 2);
                                    ((LottieAnimationView) binding.b).setOnClickListener(lottieClick);
                                    binding = this.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // The seek bar gets a touch listener that is built without a
                                    // reference to this view.
                                    AudioViewTouchListener touchListener = new AudioViewTouchListener();
                                    ((AppCompatSeekBar) binding.e).setOnTouchListener(touchListener);
                                    binding = this.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((LottieAnimationView) binding.b).setMaxFrame(202);
                                    // Returning here is the only way out of the constructor that
                                    // avoids the missing-view exception below.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Built from the resource name of missingId, so the message names the entry that failed
        // rather than a bare number.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Hides audioPause and stops it from taking clicks or focus; enableNextButton reverses all
     * three changes.
     */
    public final void disablePauseButton() {
        n1_2 binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View audioPause = (ImageView) binding.f;
        UiHelpers.setInvisible(audioPause);
        audioPause.setClickable(false);
        audioPause.setFocusable(false);
    }

    /** The chat rows' voice notes (SessionViewHolder): the button beside play shown and taking clicks again, undoing disablePauseButton. */
    public final void enableNextButton() {
        n1_2 binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View audioPause = (ImageView) binding.f;
        UiHelpers.makeVisible(audioPause);
        audioPause.setClickable(true);
        audioPause.setFocusable(true);
    }

    /**
     * True only when audioLot is VISIBLE (0) and audioPlayLay is GONE (8); an INVISIBLE value for
     * either gives false. After showLottieAnimation this returns true, and after resetPlayback or
     * showIdleState it returns false.
     */
    public final boolean isLottieShowingOnly() {
        n1_2 binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View audioLot = (LottieAnimationView) binding.a;
        Intrinsics.checkNotNullExpressionValue(audioLot, "audioLot");
        if (audioLot.getVisibility() == 0) {
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View audioPlayLay = (LinearLayout) binding.d;
            Intrinsics.checkNotNullExpressionValue(audioPlayLay, "audioPlayLay");
            if (audioPlayLay.getVisibility() == 8) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows audioLottie upright, with rotationX 0, in place of the play image, then either plays
     * it or cancels it. audioLot and the player row are left as they were.
     */
    public final void rotateForward(boolean start) {
        n1_2 binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LottieAnimationView audioLottie = (LottieAnimationView) binding.b;
        UiHelpers.makeVisible(audioLottie);
        audioLottie.setRotationX(0.0F);
        audioLottie.setMaxFrame(202);
        UiHelpers.setGone((ImageView) binding.c);
        if (start) {
            audioLottie.playAnimation();
        } else {
            audioLottie.cancelAnimation();
        }
    }

    /**
     * Cancels both animations before hiding them, hides the player row, and shows the play image
     * with the same drawable resetPlayback uses. Unlike resetPlayback, it leaves the row gone and
     * the seek bar untouched.
     */
    public final void showIdleState() {
        n1_2 binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LottieAnimationView audioLottie = (LottieAnimationView) binding.b;
        audioLottie.cancelAnimation();
        LottieAnimationView audioLot = (LottieAnimationView) binding.a;
        audioLot.cancelAnimation();
        Intrinsics.checkNotNullExpressionValue(audioLottie, "audioLottie");
        UiHelpers.setGone(audioLottie);
        Intrinsics.checkNotNullExpressionValue(audioLot, "audioLot");
        UiHelpers.setGone(audioLot);

        LinearLayout audioPlayLay = (LinearLayout) binding.d;
        Intrinsics.checkNotNullExpressionValue(audioPlayLay, "audioPlayLay");
        UiHelpers.setGone(audioPlayLay);
        ImageView audioPlay = (ImageView) binding.c;
        Intrinsics.checkNotNullExpressionValue(audioPlay, "audioPlay");
        UiHelpers.makeVisible(audioPlay);
        audioPlay.setImageResource(2131231221);
    }

    /**
     * Prints the progress to standard output on every call. It then makes sure the player row is
     * what is showing before it fills in the time, the icon and the seek position.
     */
    public final void updateProgress(int progressModel, int currentModel, int maxProgressModel) {
        String message = "startPlayModel:" + progressModel;
        System.out.println((Object) message);

        n1_2 binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // resetPlayback runs unless audioLot is GONE and the row is already VISIBLE. Coming from
        // the animation state, where audioLot is visible, it resets first, so the seek bar passes
        // through 0 before the new progress is written below.
        if (((LottieAnimationView) binding.a).getVisibility() == 8) {
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            if (((LinearLayout) binding.d).getVisibility() != 0) {
                this.resetPlayback();
            }
        } else {
            this.resetPlayback();
        }

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Whole seconds by integer division, with no padding: values of 65000 and 120000 give
        // "65:120", and 1999 counts as 1.
        String currentTime = currentModel / 1000 + ":" + maxProgressModel / 1000;
        ((AppTextView) binding.g).setText(currentTime);

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        UiHelpers.makeVisible((ImageView) binding.c);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) binding.c).setImageResource(2131231218);
        // The animated setProgress(int, boolean) exists only from API 24; older devices jump
        // straight to the new value.
        if (Build.VERSION.SDK_INT >= 24) {
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AppCompatSeekBar) binding.e).setProgress(progressModel, true);
        } else {
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                ((AppCompatSeekBar) binding.e).setProgress(progressModel);
            }
        }
    }

    /**
     * Cancels both animations and hides them, then shows the player row and the play image with
     * progress back at 0. The seek bar's max is kept, so the next updateProgress needs no new
     * setMaxProgress call.
     */
    public final void resetPlayback() {
        n1_2 binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LottieAnimationView audioLottie = (LottieAnimationView) binding.b;
        audioLottie.cancelAnimation();
        LottieAnimationView audioLot = (LottieAnimationView) binding.a;
        audioLot.cancelAnimation();
        Intrinsics.checkNotNullExpressionValue(audioLottie, "audioLottie");
        UiHelpers.setGone(audioLottie);
        Intrinsics.checkNotNullExpressionValue(audioLot, "audioLot");
        UiHelpers.setGone(audioLot);

        LinearLayout audioPlayLay = (LinearLayout) binding.d;
        Intrinsics.checkNotNullExpressionValue(audioPlayLay, "audioPlayLay");
        UiHelpers.makeVisible(audioPlayLay);
        ImageView audioPlay = (ImageView) binding.c;
        Intrinsics.checkNotNullExpressionValue(audioPlay, "audioPlay");
        UiHelpers.makeVisible(audioPlay);
        audioPlay.setImageResource(2131231221);
        ((AppCompatSeekBar) binding.e).setProgress(0);
    }

    /**
     * Hides the player row and shows audioLot, starting it only when it is not already running, so
     * repeated calls do not restart it. The play image and audioLottie keep their current state.
     */
    public final void showLottieAnimation() {
        n1_2 binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        UiHelpers.setGone((LinearLayout) binding.d);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        UiHelpers.makeVisible((LottieAnimationView) binding.a);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (!((LottieAnimationView) binding.a).isAnimating()) {
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LottieAnimationView) binding.a).playAnimation();
        }
    }

    /**
     * Same as rotateForward, but with rotationX 180, which shows audioLottie flipped top to
     * bottom.
     */
    public final void rotateBackward(boolean start) {
        n1_2 binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LottieAnimationView audioLottie = (LottieAnimationView) binding.b;
        UiHelpers.makeVisible(audioLottie);
        audioLottie.setRotationX(180.0F);
        audioLottie.setMaxFrame(202);
        UiHelpers.setGone((ImageView) binding.c);
        if (start) {
            audioLottie.playAnimation();
        } else {
            audioLottie.cancelAnimation();
        }
    }

    /**
     * Calls setMax only when the value changes. As with any ProgressBar, a current progress above
     * the new max is lowered to the max.
     */
    public final void setMaxProgress(int progress) {
        n1_2 binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int max = ((AppCompatSeekBar) binding.e).getMax();
        if (max != progress) {
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                ((AppCompatSeekBar) binding.e).setMax(progress);
            }
        }
    }

    /**
     * Replaces the stored callback without a null check, so passing null clears it.
     */
    public final void setClickCB(Function1 cb) {
        this.clickCallback = cb;
    }

    // ChatInputView calls the recorder states under these names: recording is the animation
    // shown alone, a stop shows the player at its start, a reset the idle play icon, and the
    // preview the clip's progress and length.
    public final boolean isRecording() {
        return isLottieShowingOnly();
    }

    public final void startRecording() {
        showLottieAnimation();
    }

    public final void stopRecording() {
        resetPlayback();
    }

    public final void reset() {
        showIdleState();
    }

    public final void showPreview(int progress, int current, int max) {
        updateProgress(progress, current, max);
    }

    // The create-consultation form (ConsultationObserver2) calls the same states under these names.
    public final boolean isRunning() {
        return isLottieShowingOnly();
    }

    public final void start() {
        showLottieAnimation();
    }

    /**
     * Arguments pass through unchanged: progress goes to the seek bar, and current and max go to
     * the time text as whole seconds.
     */
    public final void setTime(int progress, int current, int max) {
        updateProgress(progress, current, max);
    }

    /**
     * Ends on the player row at progress 0 through resetPlayback, not on the idle icon that reset
     * shows.
     */
    public final void complete() {
        resetPlayback();
    }
}
