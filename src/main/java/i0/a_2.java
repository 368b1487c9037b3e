/*
 * Forwards to Compose's composed-modifier API.
 */
package i0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.InspectorInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** ComposedModifierKt: composed modifiers and their materialization. */
public abstract class a_2 {
    public static Modifier a(Modifier modifier, Function1<? super InspectorInfo, Unit> inspectorInfo, Function3<? super Modifier, ? super Composer, ? super Integer, ? extends Modifier> factory) {
        // factory runs separately at each place the modifier is materialized, so remembered state
        // is not shared between uses.
        return ComposedModifierKt.composed(modifier, inspectorInfo, factory);
    }

    public static Modifier c(Composer composer, Modifier modifier) {
        // Replaces each composed element of modifier with the one its factory builds under
        // composer.
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
