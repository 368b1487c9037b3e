package app.dispatch;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;

/** colorResource by its compiled signature (a library composable that the Kotlin helpers can't call directly). */
public abstract class ColorResourceReader {

    public static long colorResource(int id, Composer composer) {
        return ColorResources_androidKt.colorResource(id, composer, 0);
    }
}
