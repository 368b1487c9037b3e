package state;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import kotlinx.coroutines.flow.StateFlow;

/**
 * How the screens' compose content reads a view model's state flow: collectAsStateWithLifecycle with its
 * defaults (the composition's lifecycle owner, collecting while started).
 */
public abstract class StateCollector {

    public static <T> State<T> collectAsState(StateFlow<? extends T> flow, Composer composer) {
        return FlowExtKt.collectAsStateWithLifecycle(flow, (LifecycleOwner) null, null, null, composer, 0, 7);
    }

    public static <T> State<T> collect(StateFlow<? extends T> flow, Composer composer) {
        return collectAsState(flow, composer);
    }
}
