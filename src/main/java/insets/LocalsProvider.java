package insets;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;

/**
 * The window insets of the composition's view as the screens read them (current(composer).insets): the
 * system bars, as layout.InsetsLocals gives them to the other callers.
 */
public final class LocalsProvider {
    public final WindowInsets insets;

    private LocalsProvider(WindowInsets insets) {
        this.insets = insets;
    }

    public static LocalsProvider current(Composer composer) {
        return new LocalsProvider(layout.InsetsLocals.current(composer).getSystemBars());
    }
}
