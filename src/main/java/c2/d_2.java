/*
 * Java entry point that collects a StateFlow into Compose State.
 */
package c2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlinx.coroutines.flow.StateFlow;

/** StateFlow.collectAsState() with the default coroutine context. */
public abstract class d_2 {

    public static <T> State<T> a(StateFlow<? extends T> flow, Composer composer) {
        // Mask 1 makes the null context take its default, with changed flags 0.
        return SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
    }
}
