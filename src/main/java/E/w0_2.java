/*
 * Builds a modifier that pads content by the given window insets, starting from the empty Modifier
 * so it carries only that padding.
 */
package E;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.ui.Modifier;

/** WindowInsetsPaddingKt.windowInsetsPadding, started from the empty modifier. */
public abstract class w0_2 {
    public static Modifier a(WindowInsets insets) {
        return WindowInsetsPaddingKt.windowInsetsPadding(Modifier.Companion, insets);
    }
}
