package app.ui.common;

import androidx.compose.runtime.Composer;

import com.patrykandpatrick.vico.compose.style.ChartStyle;
import com.patrykandpatrick.vico.compose.style.ChartStyleKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Vico's chart style, called by its compiled signature for the holders that pass the composer
 * themselves: the style provided to the enclosing content (or Vico's default for the light or
 * dark theme), and the call that provides a style to a content.
 */
public final class ChartStyles {
    private ChartStyles() {
    }

    public static ChartStyle current(Composer composer) {
        return ChartStyleKt.getCurrentChartStyle(composer, 0);
    }

    @SuppressWarnings("unchecked")
    public static void provide(ChartStyle style, Function2 content, Composer composer, int changed) {
        ChartStyleKt.ProvideChartStyle(style, (Function2<? super Composer, ? super Integer, Unit>) content, composer, changed, 0);
    }
}
