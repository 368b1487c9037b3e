/*
 * Gives callers one holder for Compose string lookups, the shared divider and clipping; each
 * method passes its arguments on unchanged.
 */
package h5;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.res.StringResources_androidKt;

/** String resources, the shared divider and Modifier.clip. */
public abstract class i {

    public static String B(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String C(int id, Object[] formatArgs, Composer composer) {
        // formatArgs fill the resource's format placeholders in order, as String.format does.
        return StringResources_androidKt.stringResource(id, formatArgs, composer, 0);
    }

    /** The shared divider line (app.common.Extensions.Divider). */
    public static void b(float thickness, long color, long backgroundColor, float startPadding, float endPadding,
            Composer composer, int changed, int defaults) {
        // changed and defaults are Compose's call flags; they are forwarded as is so the divider's
        // own defaults still apply wherever a defaults bit is set.
        app.common.Extensions.Divider(thickness, color, backgroundColor, startPadding, endPadding, composer, changed, defaults);
    }

    public static Modifier p(Modifier modifier, Shape shape) {
        // From here on in the chain, content outside shape is cut off.
        return ClipKt.clip(modifier, shape);
    }
}
