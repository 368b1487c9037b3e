/*
 * Builds clickable modifiers and decides which key events count as a click. Method a picks one of
 * three ways to attach click handling, based on the kind of Indication and on whether a
 * coroutineJob is present. Methods b and c are default-argument entry points: bits in their mask
 * argument replace arguments with defaults before the work is done. Method e reports whether a key
 * event is one of the activation keys.
 */
package androidx.compose.foundation;

import android.view.KeyEvent;

import app.keyevent.InvestComposablesKt;
import app.keyevent.KeyCodes;

import click.ClickableFactory;

import inspection.InspectorDefaults;

import interaction.CoroutineJob;

import kotlin.jvm.functions.Function0;

import modifier.ComposeModifiers;
import modifier.ComposedLayouts;
import androidx.compose.ui.Modifier;

import semantics.SemanticRole;

import androidx.compose.foundation.Indication;
import visual.IndicationFactory;

public abstract class c_2 {

    /**
     * The result always ends in modifier.then(...), so the click handling follows the existing
     * chain. Only the path for another Indication type with a non-null job adds a second, leading
     * modifier.
     */
    public static final Modifier a(Modifier modifier, CoroutineJob coroutineJob, Indication indication, boolean enabled, String str, SemanticRole role, Function0 function0) {
        Modifier clickableElement;
        // An IndicationFactory is passed straight into the ClickableElement, so no separate
        // indication modifier is needed.
        if (indication instanceof IndicationFactory) {
            clickableElement = new ClickableElement(coroutineJob, (IndicationFactory) indication, enabled, str, role, function0);
        } else if (indication == null) {
            clickableElement = new ClickableElement(coroutineJob, null, enabled, str, role, function0);
        } else {
            // For any other Indication type, a known job lets d_2.a build the indication modifier.
            // That modifier is placed before a ClickableElement that has no factory.
            if (coroutineJob != null) {
                clickableElement = d_2.a(coroutineJob, indication).then(new ClickableElement(coroutineJob, null, enabled, str, role, function0));
            } else {
                // Without a job, building is deferred to a composed modifier. Its b_2 factory
                // captures the indication, the flags, the label, the role and the callback, but
                // not the job.
                ComposeModifiers companion = ComposeModifiers.INSTANCE;
                b_2 factory = new b_2(indication, enabled, str, role, function0);
                clickableElement = ComposedLayouts.composed(companion, InspectorDefaults.EMPTY, factory);
            }
        }
        return modifier.then(clickableElement);
    }

    /**
     * Mask value 4 forces enabled to true and mask value 16 clears role; str is always passed as
     * null. For example, mask 20 (16 + 4) gives enabled true and role null, whatever the arguments
     * were.
     */
    public static Modifier b(Modifier modifier, CoroutineJob coroutineJob, Indication indication, boolean enabled, SemanticRole role, Function0 function0, int mask) {
        if ((mask & 4) != 0) {
            enabled = true;
        }
        return a(modifier, coroutineJob, indication, enabled, null, (mask & 16) != 0 ? null : role, function0);
    }

    /**
     * Mask value 2 clears str. The ClickableFactory is always created with true, and it is built
     * inside a composed modifier rather than as an element.
     */
    public static Modifier c(Modifier modifier, String str, Function0 function0, int mask) {
        if ((mask & 2) != 0) {
            str = null;
        }
        return ComposedLayouts.composed(modifier, InspectorDefaults.EMPTY, new ClickableFactory(true, str, function0));
    }

    public static Modifier d(Modifier modifier, CoroutineJob coroutineJob, Function0 function0) {
        return modifier.then(new CombinedClickableElement(coroutineJob, function0));
    }

    /**
     * Returns true for the center, enter, numpad-enter and space keys, and false for every other
     * key. The nested ternaries act as an OR: a match on any of the first three makes the negated
     * test false, so the result is true; otherwise the result is whether the key is space.
     */
    public static final boolean e(KeyEvent keyEvent) {
        long keyCodeToLong = InvestComposablesKt.keyCodeToLong(keyEvent);
        int defaultKey = KeyCodes.defaultKey;
        return !(KeyCodes.equalsKey(keyCodeToLong, KeyCodes.centerKey) ? true : KeyCodes.equalsKey(keyCodeToLong, KeyCodes.enterKey) ? true : KeyCodes.equalsKey(keyCodeToLong, KeyCodes.numpadEnterKey)) ? KeyCodes.equalsKey(keyCodeToLong, KeyCodes.spaceKey) : true;
    }

}
