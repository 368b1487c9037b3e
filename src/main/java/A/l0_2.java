package A;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;

/**
 * Composer sequences that the callers share: closing a group or node and then placing a spacer of
 * a given height, opening a group after a spacer, and a colour read inside its own group.
 */
public abstract class l0_2 {

    /** Ends a node (node true) or a replace group, then emits Spacer(Modifier.height(height)). */
    public static void t(Composer composer, boolean node, Modifier modifier, float height, Composer spacerComposer) {
        end(composer, node);
        SpacerKt.Spacer(androidx.compose.foundation.layout.d_2.d(modifier, height), spacerComposer, 0);
    }

    /** Emits Spacer(Modifier.height(height)) and opens a replace group under key. */
    public static void x(Modifier modifier, float height, Composer composer, int key) {
        SpacerKt.Spacer(androidx.compose.foundation.layout.d_2.d(modifier, height), composer, 0);
        composer.startReplaceGroup(key);
    }

    /** Color(argb) read inside a replace group under key; the group is closed as node says. */
    public static long g(Composer composer, int key, long argb, boolean node) {
        composer.startReplaceGroup(key);
        long color = ColorKt.Color(argb);
        end(composer, node);
        return color;
    }

    private static void end(Composer composer, boolean node) {
        if (node) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
    }
}
