/*
 * Draws a Painter as a Compose Image, forwarding every argument, including both flag words,
 * unchanged.
 */
package h5;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

/** Image for a Painter; a set bit of defaults takes that parameter's default. */
public abstract class p_2 {

    /**
     * defaults is Compose's default mask: a set bit makes Image use its own default for that
     * parameter (for example alpha), and the passed value is ignored.
     */
    public static void b(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
                         ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer,
                         int changed, int defaults) {
        ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer,
                changed, defaults);
    }
}
