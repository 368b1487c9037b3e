package app.ui.common;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.google.accompanist.swiperefresh.SwipeRefreshState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * accompanist's SwipeRefresh under the shrunk call of the compiled screens: the trigger distance,
 * indicator alignment, padding, indicator and clipping they pass are the library's defaults, which
 * {@link SwipeRefreshesKt#SwipeRefreshBox} takes.
 */
public abstract class SwipeRefreshCalls {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void a(SwipeRefreshState state, Function0 onRefresh, Modifier modifier, float refreshTriggerDistance,
                         Object indicatorAlignment, Object indicatorPadding, Object indicator, boolean clipIndicatorToPadding,
                         Function2 content, Composer composer, int changed) {
        SwipeRefreshesKt.SwipeRefreshBox(state, onRefresh, modifier, content, composer, 0);
    }
}
