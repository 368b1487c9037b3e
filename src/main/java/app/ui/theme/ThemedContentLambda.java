/*
 * Wraps app content in NumberUtils.AppTheme, passing it the stored dark-theme flag, the p_2
 * content lambda and the composer. The changed argument is not read; a fixed 49 goes through c_2.u
 * instead, and the constructor's flags argument is not stored.
 */
package app.ui.theme;

import androidx.compose.runtime.Composer;

import W.c_2;

import app.ui.common.NumberUtils;

import e0.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedContentLambda implements Function2 {
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer adapter = (Composer) composer;
        final int updatedChanged = c_2.u(49);
        boolean darkTheme = isDarkTheme;
        p_2 composableLambda = content;
        NumberUtils.AppTheme(darkTheme, composableLambda, adapter, updatedChanged);
        return Unit.INSTANCE;
    }
    public final boolean isDarkTheme;
    public final p_2 content;

    public ThemedContentLambda(boolean isDarkTheme, p_2 content, int flags) {
        this.isDarkTheme = isDarkTheme;
        this.content = content;
    }
}
