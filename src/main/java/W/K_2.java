/*
 * Passes one key and an effect to Compose's DisposableEffect or LaunchedEffect, always with
 * changed flags of 0.
 */
package W;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** Effects with one key: DisposableEffect (b) and LaunchedEffect (d). */
public abstract class K_2 {
    public static void b(Object key, Function1<? super DisposableEffectScope, ? extends DisposableEffectResult> effect, Composer composer) {
        // The effect is disposed and run again whenever key differs from the one in the previous
        // composition.
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    /**
     * Unlike b, the composer comes first; the block runs in a coroutine that is cancelled and
     * relaunched when key changes.
     */
    public static void d(Composer composer, Object key, Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?> block) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }
}
