/*
 * Draws a corner scaled by animation progress: an arc of radius radiusSize times
 * animationProgress, starting at 180 degrees and sweeping 90, then a line to that radius on x and
 * 0 on y, since sin 90° is 1 and sin 0° is 0.
 */
package text.emoji;

import c8.ListUtils;

public final class ArcTransformer extends ListUtils {
    @Override
    public final void transform(ItemLongClickListener binding, float animationProgress, float radiusSize) {
        binding.addArc(radiusSize * animationProgress, 180.0f, 90.0f);
        double sin = Math.sin(Math.toRadians(90.0f));
        double d = radiusSize;
        double d2 = animationProgress;
        binding.lineTo((float) (sin * d * d2), (float) (Math.sin(Math.toRadians(0.0f)) * d * d2));
    }

    public ArcTransformer() {
        super(0);
    }
}
