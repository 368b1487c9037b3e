/*
 * Compose vertical scrolling and float interpolation helpers.
 */
package h5;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.util.MathHelpersKt;

/** Vertical scrolling (verticalScroll, rememberScrollState) and lerp of floats. */
public abstract class q_2 {

    public static Modifier w(Modifier modifier, ScrollState state) {
        // Scrolling is enabled, no fling behaviour is given, and the direction is not reversed.
        return ScrollKt.verticalScroll(modifier, state, true, null, false);
    }

    public static ScrollState r(Composer composer) {
        // Starts at offset 0; the trailing 1 marks that initial value as defaulted.
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    public static float n(float start, float stop, float fraction) {
        // For example, start 10, stop 20 and fraction 0.25 give 12.5.
        return MathHelpersKt.lerp(start, stop, fraction);
    }
}
