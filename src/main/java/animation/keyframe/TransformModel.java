/*
 * Immutable bundle of the property sources for a layer transform, all set once in the constructor
 * and exposed as public final fields. Rotation and scale come from ValueFactoryByType, so their
 * animation class depends on that factory's type code. Position is held twice: once as a general
 * AnimatableProperty, which may be a split-axis value, and once as a separate keyframe factory.
 */
package animation.keyframe;

import animation.content.ContentFactory;
import animation.drawing.DrawContent;
import animation.layer.LayerNode;
import animation.model.ModelValue;

import core.DrawableHost;

public final class TransformModel implements ContentFactory {

    public final AnimatableProperty position;
    public final ModelValue composition;
    public final ValueFactoryByType rotationFactory;
    public final AnimatableKeyframesFactory anchorFactory;
    public final ValueFactoryByType scaleFactory;
    public final AnimatableKeyframesFactory skewAngleFactory;
    public final AnimatableKeyframesFactory positionFactory;
    public final AnimatableKeyframesFactory opacityFactory;
    public final AnimatableKeyframesFactory skewFactory;

    /**
     * Argument order differs from field order: composition and position come first, then rotation,
     * anchor, scale, skew angle, the position factory, opacity and skew.
     */
    public TransformModel(
            ModelValue composition,
            AnimatableProperty position,
            ValueFactoryByType rotation,
            AnimatableKeyframesFactory anchor,
            ValueFactoryByType scale,
            AnimatableKeyframesFactory skewAngle,
            AnimatableKeyframesFactory positionFactory,
            AnimatableKeyframesFactory opacity,
            AnimatableKeyframesFactory skew) {
        
        this.composition = composition;
        this.position = position;
        this.rotationFactory = rotation;
        this.anchorFactory = anchor;
        this.scaleFactory = scale;
        this.skewAngleFactory = skewAngle;
        this.positionFactory = positionFactory;
        this.opacityFactory = opacity;
        this.skewFactory = skew;
    }

    @Override
    public final DrawContent createContent(DrawableHost context, LayerNode parentLayer) {
        return null;
    }
}
