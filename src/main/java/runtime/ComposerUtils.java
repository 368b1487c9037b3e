package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Compose runtime functions that the compiled composables and their restart lambdas call through one class
 * (changed flags, node updates, state): each hands on to the Compose runtime.
 */
public abstract class ComposerUtils {

    /** The $changed flags of a restarted group (RecomposeScopeImpl's updateChangedFlags). */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** Updater.set: writes value into the current node through block when inserting or when it changed. */
    public static <T, V> void set(Composer composer, V value, Function2<? super T, ? super V, Unit> block) {
        W.c_2.p(composer, value, block);
    }

    /** mutableStateOf with structural equality. */
    public static <T> MutableState<T> mutableStateOf(T value) {
        return W.c_2.j(value);
    }

    public static <T> MutableState<T> stateOf(T value) {
        return W.c_2.j(value);
    }

    public static <T> MutableState<T> j(T value) {
        return W.c_2.j(value);
    }

    /** mutableIntStateOf. */
    public static MutableIntState createIntState(int value) {
        return SnapshotIntStateKt.mutableIntStateOf(value);
    }

    public static <T> State<T> rememberUpdatedState(T value, Composer composer) {
        return W.c_2.o(value, composer);
    }

    /** The point where the shrinker had the snapshot classes initialised before a derived state: nothing else. */
    public static void prepareDerivedStateOf() {
    }

    public static <T> State<T> derivedStateOf(SnapshotMutationPolicy<T> policy, Function0<? extends T> calculation) {
        return SnapshotStateKt.derivedStateOf(policy, calculation);
    }
}
