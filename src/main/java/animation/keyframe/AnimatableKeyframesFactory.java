/*
 * Keyframe factory that keeps a list and a kind in its BaseValue base, and turns that list into a
 * DimensionKeyframeAnimation when asked.
 */
package animation.keyframe;

import animation.runtime.DimensionKeyframeAnimation;
import animation.runtime.KeyframeAnimation;

import common.BaseValue;

import java.util.List;

public final class AnimatableKeyframesFactory extends BaseValue {
    public AnimatableKeyframesFactory(Object value, int kind) {
        super(value, kind);
    }

    @Override
    public final KeyframeAnimation a() {
        return new DimensionKeyframeAnimation((List) this.value);
    }
}
