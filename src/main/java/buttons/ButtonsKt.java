package buttons;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/** The app's buttons under the holder name the compiled screens call (AppButton is the PrimaryButton). */
public abstract class ButtonsKt {
    public static void AppButton(Modifier modifier, String text, Function0 onClick, String testTag, boolean isLoading, Composer composer, int changed, int defaults) {
        PrimaryButtonKt.PrimaryButton(modifier, text, onClick, testTag, isLoading, composer, changed, defaults);
    }
}
