/*
 * Loads a drawable resource as a Compose Painter and forwards the call flags unchanged.
 */
package h5;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/** painterResource. */
public abstract class g_2 {

    /**
     * changed is passed on as painterResource's change flags.
     */
    public static Painter o(int id, int changed, Composer composer) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }
}
