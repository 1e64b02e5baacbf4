/*
 * Keyframe factory that picks one of three animation classes, and the integer passed to it, from a
 * type code fixed at construction.
 */
package animation.keyframe;

import animation.runtime.KeyframeAnimation;
import animation.runtime.KeyframeListAnimation;
import animation.runtime.KeyframeSeriesAnimation;
import animation.runtime.KeyframeValueAnimation;

import common.BaseValue;

import java.util.List;

public final class ValueFactoryByType extends BaseValue {

    public final int type;

    public ValueFactoryByType(int type, List list) {
        // The BaseValue kind is always 2 here, and only type varies between instances.
        super(list, 2);
        this.type = type;
    }

    @Override
    public final KeyframeAnimation a() {
        int kind = this.type;
        
        // Example: type 3 gives KeyframeValueAnimation(1, list). Any code outside 0 to 5,
        // negatives included, falls to the default KeyframeListAnimation(2, list).
        switch (kind) {
            case 0:
                return new KeyframeListAnimation(0, (List) this.value);
            case 1:
                return new KeyframeValueAnimation(0, (List) this.value);
            case 2:
                return new KeyframeListAnimation(1, (List) this.value);
            case 3:
                return new KeyframeValueAnimation(1, (List) this.value);
            case 4:
                return new KeyframeValueAnimation(2, (List) this.value);
            case 5:
                return new KeyframeSeriesAnimation((List) this.value);
            default:
                return new KeyframeListAnimation(2, (List) this.value);
        }
    }
}
