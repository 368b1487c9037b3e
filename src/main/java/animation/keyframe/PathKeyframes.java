/*
 * Animates a point along an android.graphics.Path: the constructor flattens the path into
 * (fraction, x, y) triples, and valueAt binary-searches those fractions and blends the two
 * neighbouring points. Fractions below 0 or above 1 are handed to interpolate with the first or
 * last pair of points. Every result is the same reusable PointF, so each call overwrites the
 * previous answer.
 */
package animation.keyframe;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import account.security.VerificationHelpers;

/**
 * Implements {@link Keyframes} using a {@link Path} object.
 */
public final class PathKeyframes implements Keyframes {

    /**
     * One static list shared by every instance and returned by getKeyframes.
     */
    public static final ArrayList<Keyframes> EMPTY_KEYFRAMES = new ArrayList<>();

    // Triples of (fraction, x, y) as returned by Path.approximate.
    public final float[] pathPoints;
    /**
     * Returned by valueAt, interpolate and pointAt; callers must copy its x and y before the next
     * call.
     */
    public final PointF reusablePoint = new PointF();

    @Override
    public Keyframes clone() {
        try {
            return (Keyframes) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void setListener(Animatable set){
    }
    @Override
    public List<Keyframes> getKeyframes() {
        return EMPTY_KEYFRAMES;
    }

    public PathKeyframes(Path path, float precision) {
        if (path.isEmpty()) {
            throw new IllegalArgumentException("The path must not be null or empty");
        }
        pathPoints = PathUtils.approximatePath(path, precision);
    }

    @Override
    public PointF valueAt(float fraction) {
        final float[] pathPoints = this.pathPoints;

        // Point count, not an index: nine floats give 3, and the last point sits at index 2.
        final int lastIndex = pathPoints.length / 3;

        if (fraction < 0) {
            return interpolate(fraction, 0, 1);
        } else if (fraction > 1) {
            return interpolate(fraction, lastIndex - 2, lastIndex - 1);
        } else if (fraction == 0) {
            return pointAt(0);
        } else if (fraction == 1) {
            return pointAt(lastIndex - 1);
        }

        int low = 0;
        int high = lastIndex - 1;

        // With fractions 0, 0.5, 1 and fraction 0.25: mid 1 (0.5) sets high to 0, mid 0 (0) sets
        // low to 1, and the loop exits with high one below low, so points 0 and 1 bracket the
        // value.
        while (low <= high) {
            int mid = (low + high) / 2;
            float midValue = pathPoints[mid * 3];

            if (fraction < midValue) {
                high = mid - 1;
            } else if (fraction > midValue) {
                low = mid + 1;
            } else {
                return pointAt(mid);
            }
        }

        return interpolate(fraction, high, low);
    }

    public PointF interpolate(float fraction, int leftIndex, int rightIndex) {
        final int left = leftIndex * 3;
        final int right = rightIndex * 3;

        final float[] points = pathPoints;
        // Rescales to the span between the two points: 0.25 between fractions 0 and 0.5 becomes
        // 0.5; fractions beyond the pair give values below 0 or above 1.
        fraction = (fraction - points[left]) / (points[right] - points[left]);

        float x0 = points[left + 1];
        float x1 = points[right + 1];
        float y0 = points[left + 2];
        float y1 = points[right + 2];

        x0 = VerificationHelpers.lerpFloat(x1, x0, fraction, x0);
        y0 = VerificationHelpers.lerpFloat(y1, y0, fraction, y0);

        final PointF point = reusablePoint;
        point.set(x0, y0);
        return point;
    }

    public PointF pointAt(int index) {
        final PointF point = reusablePoint;
        final float[] points = pathPoints;
        index *= 3;
        point.set(points[index + 1], points[index + 2]);
        return point;
    }

    @Override
    public Class getType() {
        return PointF.class;
    }
}
