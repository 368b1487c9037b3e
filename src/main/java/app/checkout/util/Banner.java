package app.checkout.util;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

/**
 * material3 Icon for a Painter, called by its compiled signature: painter, content description,
 * modifier, tint, then the composer, changed flags and default mask. Its callers name it draw,
 * show, icon or render. Hands on to the Icon holder T.S_2.
 */
public abstract class Banner {
    public static void show(Painter painter, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        T.S_2.a(painter, contentDescription, modifier, tint, composer, changed, defaults);
    }

    public static void draw(Painter painter, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        show(painter, contentDescription, modifier, tint, composer, changed, defaults);
    }

    public static void icon(Painter painter, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        show(painter, contentDescription, modifier, tint, composer, changed, defaults);
    }

    public static void render(Painter painter, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        show(painter, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
