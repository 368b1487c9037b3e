package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

/** material3 Icon for a Painter, under the name the compiled composables use. */
public abstract class IconComposables {
    public static void icon(Painter painter, String contentDescription, Modifier modifier, long tint, Composer composer,
                            int changed, int defaults) {
        T.S_2.a(painter, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
