/*
 * Forwards spacer to Spacers.spacer and turns window insets into PaddingValues.
 */
package layout;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Spacer, and window insets as padding values. */
public abstract class LayoutHelpers {
    public static void spacer(Composer composer, Modifier modifier) {
        Spacers.spacer(composer, modifier);
    }

    public static PaddingValues paddingValues(WindowInsets insets, Composer composer) {
        // asPaddingValues reads the insets inside composition, so it needs the caller's composer
        // and works only while composing.
        return WindowInsetsKt.asPaddingValues(insets, composer, 0);
    }
}
