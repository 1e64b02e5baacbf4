/*
 * Combines two keyframe factories, one for each axis, into one property whose animation is a
 * SplitDimensionAnimation built from both.
 */
package animation.keyframe;

import animation.runtime.DimensionKeyframeAnimation;
import animation.runtime.KeyframeAnimation;
import animation.runtime.SplitDimensionAnimation;

import java.util.List;

public final class AnimatableSplitDimensionPathValue implements AnimatableProperty {

    public final AnimatableKeyframesFactory xFactory;
    public final AnimatableKeyframesFactory yFactory;

    public AnimatableSplitDimensionPathValue(AnimatableKeyframesFactory xFactory, AnimatableKeyframesFactory yFactory) {
        this.xFactory = xFactory;
        this.yFactory = yFactory;
    }

    @Override
    public final KeyframeAnimation a() {
        // Each axis builds its own animation, and the casts hold because
        // AnimatableKeyframesFactory.a always returns a DimensionKeyframeAnimation.
        KeyframeAnimation xRecord = this.xFactory.a();
        KeyframeAnimation yRecord = this.yFactory.a();
        return new SplitDimensionAnimation(
            (DimensionKeyframeAnimation) xRecord, 
            (DimensionKeyframeAnimation) yRecord
        );
    }

    @Override
    public final List getKeyframes() {
        // Two independent axes have no single keyframe list, so callers use a instead.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean c() {
        // True only when both factories report true; if x reports false, y is not asked.
        return this.xFactory.c() && this.yFactory.c();
    }
}
