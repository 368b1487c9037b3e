/*
 * Composable body, shared as one stateless instance, that draws a banner icon. It loads a drawable
 * resource as a painter inside a replaceable group, then passes that painter to Banner.show
 * together with a modifier built from Modifier.Companion and the theme's success color. When
 * nothing has changed and the composer allows it, it skips to the end of the group instead.
 */
package app.overview2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.checkout.util.Banner;
import app.ui.theme.ThemeColors;
import components.ResourceComposables;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class IconContent implements Function2 {
    public static final IconContent instance = new IconContent();

    @Override
    public final Object invoke(Object obj, Object changed) {
        // Skip when nothing changed and the composer allows skipping.
        if (!((((Number) changed).intValue() & 3) == 2 && ((Composer) obj).getSkipping())) {
            Composer composerImpl = (Composer) obj;
            // The painter lookup sits in its own group; the start and end calls must stay paired,
            // or the composer's group structure no longer balances.
            composerImpl.startReplaceableGroup(-1784091715);
            Painter painter = ResourceComposables.painterResource(2131231342, 0, composerImpl);
            composerImpl.endReplaceGroup();
            Banner.show(painter, null,
                    androidx.compose.foundation.layout.d_2.h(androidx.compose.foundation.layout.a_2.k(Modifier.Companion, 4), 24),
                    ThemeColors.getSuccessColor((Composer) obj), (Composer) obj, 432, 0);
        } else {
            ((Composer) obj).skipToGroupEnd();
        }
        // Returns Unit on both the drawn path and the skipped path, because Function2 must return
        // an Object.
        return Unit.INSTANCE;
    }
}
