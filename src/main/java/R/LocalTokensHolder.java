/*
 * Exposes a static composition local for tokens whose default value comes from ThemeDefaults.
 */
package R;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalKt;

public abstract class LocalTokensHolder {
    public static final CompositionLocal localTokens = CompositionLocalKt.staticCompositionLocalOf(ThemeDefaults.k);
}
