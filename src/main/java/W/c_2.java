package W;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;

/**
 * Top-level runtime functions that the callers reach through one class: node updates, changed
 * flags, state and composition locals. Each hands on to the Compose runtime.
 */
public abstract class c_2 {

    /** Updater.set: writes value into the node through block when inserting or when it changed. */
    public static <T, V> void p(Composer composer, V value, Function2<? super T, ? super V, kotlin.Unit> block) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    public static int u(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static <T> MutableState<T> j(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static <T> State<T> o(T value, Composer composer) {
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    public static void a(ProvidedValue<?> value, Function2<? super Composer, ? super Integer, kotlin.Unit> content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }

    public static void b(ProvidedValue<?>[] values, Function2<? super Composer, ? super Integer, kotlin.Unit> content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(values, content, composer, changed);
    }
}
