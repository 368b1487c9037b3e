package insets;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.Modifier;

/** Modifier.windowInsetsPadding(insets), chained from the empty modifier, under the names the screens use. */
public abstract class InsetsSource {

    public static Modifier ofInsets(WindowInsets insets) {
        return layout.InsetsPadding.windowInsetsPadding(insets);
    }

    public static Modifier padding(WindowInsets insets) {
        return layout.InsetsPadding.windowInsetsPadding(insets);
    }
}
