package components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** The loading screen under the name the screen contents call it by (they hold the composer). */
public final class LoadingScreens {
    private LoadingScreens() {
    }

    public static void loadingScreen(Modifier modifier, Composer composer, int changed) {
        // 0: the modifier is compared rather than trusted from the caller's flags.
        FullScreenLoadingKt.FullScreenLoading(modifier, composer, 0);
    }
}
