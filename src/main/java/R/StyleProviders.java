/*
 * Declares two static composition locals with defaults from ThemeDefaults: localTypography, built
 * by the Compose runtime, and defaultTextStyle, built through ComposerUtils.
 */
package R;

import app.compose.ComposerUtils;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalKt;
import app.compose.StaticCompositionLocal;

public abstract class StyleProviders {
    public static final CompositionLocal localTypography = CompositionLocalKt.staticCompositionLocalOf(ThemeDefaults.j);
    public static final StaticCompositionLocal defaultTextStyle = ComposerUtils.staticCompositionLocalOf(ThemeDefaults.i);
}
