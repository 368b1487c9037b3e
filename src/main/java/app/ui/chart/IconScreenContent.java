/*
 * Draws one icon. It loads a vector painter from a fixed resource id inside a replace group, then
 * hands it to S_2.a together with ThemeColors.getWarningColor.
 */
package app.ui.chart;

import T.S_2;

import androidx.compose.runtime.Composer;

import app.ui.theme.ThemeColors;

import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconScreenContent implements Function2 {
    /**
     * Stateless shared instance; ContentStyles uses it as the content of its default style.
     */
    public static final IconScreenContent INSTANCE = new IconScreenContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer adapter = (Composer) composer;
        Composer composerImpl = (Composer) adapter;
        // The body is skipped when the low two bits of changed equal 2 and the composer reports
        // skipping. For example, changed 6 gives 6 & 3 = 2 and may skip, while changed 0 or 1
        // always draws.
        if ((((Number) changed).intValue() & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startReplaceGroup(1476192575);
            Painter iconPainter = app.ui.common.VectorPaintersKt.loadVectorPainter(2131230941, composerImpl, 0);
            composerImpl.endReplaceGroup();
            S_2.a(iconPainter, null, null, ThemeColors.getWarningColor(adapter), adapter, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
