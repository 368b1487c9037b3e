/*
 * Provides a static composition local that resolveColor reads as its fallback colour.
 */
package R;

import app.compose.ComposerUtils;
import app.compose.StaticCompositionLocal;

public abstract class ShapeDefaults {
    public static final StaticCompositionLocal defaultShapes = ComposerUtils.staticCompositionLocalOf(ThemeDefaults.h);
}
