package components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

/** Resource loading in composition under the names the screen contents use. */
public final class ResourceComposables {
    private ResourceComposables() {
    }

    /** painterResource(id); the flags the callers pass carry nothing for it. */
    public static Painter painterResource(int id, int flags, Composer composer) {
        return PainterResources_androidKt.painterResource(id, composer, 0);
    }

    /** stringResource(id). */
    public static String stringResource(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
