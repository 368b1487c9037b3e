/*
 * Forwards to material3 IconButton, casting the raw onClick and content lambdas to the types it
 * declares; all other arguments, the masks included, pass through unchanged.
 */
package material;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** material3 IconButton by its compiled signature; a set bit of defaults takes that parameter's default. */
public abstract class IconButtons {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
                                  MutableInteractionSource interactionSource,
                                  Function2 content, Composer composer,
                                  int changed, int defaults) {
        // Only the generic types change: the parameters are already Function0 and Function2, so
        // these casts check nothing at run time.
        IconButtonKt.IconButton((Function0<Unit>) onClick, modifier, enabled, colors, interactionSource,
                (Function2<? super Composer, ? super Integer, Unit>) content, composer, changed, defaults);
    }
}
