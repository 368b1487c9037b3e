/*
 * Exposes one coordinate of a path animation as an int keyframe set, rounding the PathKeyframes
 * point at each fraction.
 */
package animation.keyframe;

/**
 * Implements {@link IntKeyframes} using a {@link PathKeyframes} object.
 */
public final class PathIntKeyframe extends BaseKeyframes implements IntKeyframes {

    public final int component;
    public final PathKeyframes pathKeyframes;

    public PathIntKeyframe(PathKeyframes pathKeyframes, final int component) {
        this.component = component;
        this.pathKeyframes = pathKeyframes;
    }

    @Override
    public Class getType() {
        return Integer.class;
    }

    // Component 0 reads x, any other value reads y.
    @Override
    public int getIntValue(float fraction) {
        // Math.round rounds halves upward: an x of 2.5 gives 3, while -2.5 gives -2.
        switch (component) {
            case 0: return Math.round(pathKeyframes.valueAt(fraction).x);
            default: return Math.round(pathKeyframes.valueAt(fraction).y);
        }
    }

    @Override
    public Object valueAt(float fraction) {
        // Boxed into an Integer, matching getType.
        return getIntValue(fraction);
    }
}
