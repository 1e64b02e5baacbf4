/*
 * Shared contract for keyframe properties: the builder a, getKeyframes and c.
 */
package animation.keyframe;

import animation.runtime.KeyframeAnimation;

import java.util.List;

public interface AnimatableProperty {
    KeyframeAnimation a();
    List getKeyframes();
    boolean c();
}
