package common;

import androidx.compose.runtime.Composer;

import app.ui.common.NumberUtils;
import kotlin.jvm.functions.Function2;

/** The app's Compose theme around a composable lambda, as the compiled screens call it. */
public abstract class Themes {
    public static void appTheme(boolean darkTheme, Function2 content, Composer composer, int changed) {
        NumberUtils.AppTheme(darkTheme, content, composer, changed);
    }
}
