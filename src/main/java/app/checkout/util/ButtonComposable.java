/*
 * A static Java entry point that forwards every argument to material.IconButtons.iconButton,
 * casting the raw function types to the ones that call expects.
 */
package app.checkout.util;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** material3 IconButton in the compiled form the screens call it (see material.IconButtons). */
public final class ButtonComposable {
    private ButtonComposable() {
    }

    /**
     * The casts are unchecked, so a mismatched function type is not rejected at this point;
     * composer, changed and defaults pass through untouched for the Compose runtime.
     */
    @SuppressWarnings("unchecked")
    public static void iconButton(Function0<?> onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
            MutableInteractionSource interactionSource, Function2<?, ?, ?> content, Composer composer, int changed,
            int defaults) {
        material.IconButtons.iconButton((Function0<Unit>) onClick, modifier, enabled, colors, interactionSource,
                (Function2<? super Composer, ? super Integer, Unit>) content, composer, changed, defaults);
    }
}
