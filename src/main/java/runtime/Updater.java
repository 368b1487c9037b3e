package runtime;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Updater.set: writes value into the current node through block when inserting or when it changed. */
public abstract class Updater {

    public static <T, V> void set(Composer composer, V value, Function2<? super T, ? super V, Unit> block) {
        W.c_2.p(composer, value, block);
    }
}
