/*
 * A stateless composable body, shared through INSTANCE, that draws one icon from the Painter
 * returned by h5.g_2.o.
 */
package app.strategy.nav;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class IconContentLambda implements Function2 {

    public static final IconContentLambda INSTANCE = new IconContentLambda();

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        Composer skippingComposer;
        // When the low two bits of the change flags equal 2 and the composer allows skipping, the
        // earlier output is kept and nothing is drawn again.
        if ((((Number) p2).intValue() & 3) == 2 && (skippingComposer = (Composer) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            Composer composerImpl = (Composer) composer;
            // Painter loading is wrapped in its own replace group, so its remembered state keeps a
            // fixed place in the composition.
            composerImpl.startReplaceGroup(-1246354881);
            androidx.compose.ui.graphics.painter.Painter painter = h5.g_2.o(2131230994, 0, composerImpl);
            composerImpl.endReplaceGroup();
            T.S_2.a(painter, "", null, C5.a_2.j(composer), composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
