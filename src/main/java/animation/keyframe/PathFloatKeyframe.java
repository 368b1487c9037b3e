/*
 * Exposes one coordinate of a path animation as a float keyframe set, reading the PathKeyframes
 * point at each fraction.
 */
package animation.keyframe;

/**
 * Implements {@link FloatKeyframes} using a {@link PathKeyframes} object.
 */
public final class PathFloatKeyframe extends BaseKeyframes implements FloatKeyframes {

    public final int component;
    public final PathKeyframes pathKeyframes;

    public PathFloatKeyframe(PathKeyframes pathKeyframes, final int component) {
        this.component = component;
        this.pathKeyframes = pathKeyframes;
    }

    @Override
    public Class getType() {
        return Float.class;
    }

    // Component 0 reads x, any other value reads y.
    @Override
    public float getFloatValue(float fraction) {
        // If the path gives (10, 20) at the fraction, component 0 yields 10 and component 1 yields
        // 20.
        switch (component) {
            case 0: return pathKeyframes.valueAt(fraction).x;
            default: return pathKeyframes.valueAt(fraction).y;
        }
    }

    @Override
    public Object valueAt(float fraction) {
        return getFloatValue(fraction);
    }
}
