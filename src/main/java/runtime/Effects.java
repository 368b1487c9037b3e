package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import kotlin.jvm.functions.Function1;

/** Compose runtime effects under the names their Kotlin callers use (they hold the composer). */
public final class Effects {
    private Effects() {
    }

    /** DisposableEffect(key, effect): runs effect on entering composition and when key changes. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void disposableEffect(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }
}
