/*
 * Wraps EdgeEffect calls in fallbacks that run when the preferred call throws, and clamps job stop
 * reasons to a known range.
 */
package app.work.job;

import android.app.job.JobParameters;
import android.content.Context;
import android.widget.EdgeEffect;

import androidx.work.Logger;

public abstract class CompatHelper {
    public static EdgeEffect createEdgeEffect(Context context) {
        try {
            // Tries the (Context, AttributeSet) constructor with a null attribute set and falls
            // back to the context-only one if that throws.
            return new EdgeEffect(context, null);
        } catch (Throwable th) {
            return new EdgeEffect(context);
        }
    }

    public static float getDistanceCompat(EdgeEffect edgeEffect) {
        try {
            return edgeEffect.getDistance();
        } catch (Throwable th) {
            return 0.0f;
        }
    }

    public static float onPullDistanceCompat(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        try {
            return edgeEffect.onPullDistance(deltaDistance, displacement);
        } catch (Throwable th) {
            // The fallback still applies the pull through onPull but returns 0, so the caller sees
            // none of the delta as consumed.
            edgeEffect.onPull(deltaDistance, displacement);
            return 0.0f;
        }
    }

    public static int sanitizeStopReason(JobParameters jobParameters) {
        int stopReason = jobParameters.getStopReason();
        String tag = Logger.tagWithPrefix("SystemJobService");
        // Every value from 0 to 15 passes unchanged, so 7 returns 7, while 16 or -1 returns -512.
        if (stopReason == 0 || stopReason == 1 || stopReason == 2 || stopReason == 4 || stopReason == 5 || stopReason == 6 || stopReason == 8 || stopReason == 13 || stopReason == 11 || stopReason == 12 || stopReason == 9 || stopReason == 10 || stopReason == 3 || stopReason == 7 || stopReason == 14 || stopReason == 15) {
            return stopReason;
        }
        // Unrecognised stop reasons map to the unknown value.
        return -512;
    }
}
