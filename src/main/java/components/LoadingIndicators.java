package components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** The full-screen loading indicator under the name the screen lambdas call it by. */
public final class LoadingIndicators {
    private LoadingIndicators() {
    }

    public static void fullScreen(Modifier modifier, Composer composer, int changed) {
        FullScreenLoadingKt.FullScreenLoading(modifier, composer, 0);
    }
}
