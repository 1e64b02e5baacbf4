/*
 * Describes one animation segment between a start and an end value, with an interpolator and a
 * frame range. It turns that range into progress fractions of the composition and caches each
 * fraction in startProgress or endProgress on first use. getEndProgress builds on
 * getStartProgress, so calling them in either order gives the same cached values. A keyframe built
 * from a single value has no composition and no interpolator, so it counts as static and always
 * spans progress 0 to 1.
 */
package app.animation2;

import app.asynctask.LottieComposition;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class Keyframe {
    public final LottieComposition composition;
    public final Object startValue;
    /**
     * endValue and endFrame are the only non-final segment fields, so both can be set after
     * construction; a null endFrame makes getEndProgress return 1.
     */
    public Object endValue;
    public final Interpolator interpolator;
    public final float startFrame;
    public Float endFrame;

    // Sentinel values mark a value that has not been computed yet.
    public float startValueFloat = -3987645.8f;
    public float endValueFloat = -3987645.8f;

    public int startValueInt = 784923401;
    public int endValueInt = 784923401;

    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;
    public PointF controlPoint1 = null;
    public PointF controlPoint2 = null;

    public Keyframe(LottieComposition composition, Object startValue, Object endValue,
                    Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(Object value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        // Float.MIN_VALUE to Float.MAX_VALUE covers every positive frame, and with composition
        // null the progress getters return 0 and 1 without reading these frames.
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public final boolean isStatic() {
        return interpolator == null;
    }

    public final float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                float startProgress = getStartProgress();
                float frameDiff = endFrame - startFrame;
                // Worked example with k = 0 and l = 120: startFrame 30 gives a start progress of
                // 0.25, and endFrame 60 gives 30 frames, 30 / 120 = 0.25, so the end progress is
                // 0.5.
                float progressDiff = frameDiff /
                        (composition.l - composition.k);
                endProgress = startProgress + progressDiff;
            }
        }
        return endProgress;
    }

    public final float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (startProgress == Float.MIN_VALUE) {
            startProgress = (startFrame - composition.k) /
                    (composition.l - composition.k);
        }
        return startProgress;
    }

    @Override
    public final String toString() {
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + interpolator +
                '}';
    }
}
