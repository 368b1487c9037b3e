/*
 * Gives a modifier that pads its content by the given window insets, starting from the empty
 * modifier; padding only forwards to windowInsetsPadding.
 */
package layout;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.ui.Modifier;

/** Modifier.windowInsetsPadding(insets), chained from the empty modifier. */
public abstract class InsetsPadding {
    public static Modifier windowInsetsPadding(WindowInsets insets) {
        return WindowInsetsPaddingKt.windowInsetsPadding(Modifier.Companion, insets);
    }

    public static Modifier padding(WindowInsets insets) {
        return windowInsetsPadding(insets);
    }
}
