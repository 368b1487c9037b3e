package E;

import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.runtime.Composer;

/** WindowInsetsHolder.current: the window insets of the composition's view. */
public abstract class b_2 {
    public static WindowInsetsHolder e(Composer composer) {
        return WindowInsetsHolder.Companion.current(composer, 0);
    }
}
