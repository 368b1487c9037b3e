/*
 * Thin static wrapper forwarding the precision to Path.approximate.
 */
package animation.keyframe;

import android.graphics.Path;

public abstract class PathUtils {

    public static float[] approximatePath(final Path path, final float precision) {
        return path.approximate(precision);
    }
}
