package layout;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.runtime.Composer;

/**
 * The current window insets as the callers read them (current(composer).systemBars); systemBars
 * is WindowInsets.systemBars of the composition's view.
 */
public final class InsetsLocals {
    private final WindowInsets systemBars;

    private InsetsLocals(WindowInsets systemBars) {
        this.systemBars = systemBars;
    }

    public WindowInsets getSystemBars() {
        return systemBars;
    }

    public static InsetsLocals current(Composer composer) {
        return new InsetsLocals(WindowInsets_androidKt.getSystemBars(WindowInsets.Companion, composer, 0));
    }
}
