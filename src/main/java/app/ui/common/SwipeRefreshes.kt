package app.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState

// accompanist's pull-to-refresh as the compiled screens reach it (see SwipeRefreshCalls).

/** [SwipeRefresh] of [content] with the library's indicator and defaults. */
@Composable
fun SwipeRefreshBox(state: SwipeRefreshState, onRefresh: () -> Unit, modifier: Modifier?, content: @Composable () -> Unit) =
    SwipeRefresh(state, onRefresh, modifier ?: Modifier, content = content)

/** The state's refreshing flag under the shrunk field name the compiled callers set it through. */
val SwipeRefreshState.c: RefreshingFlag
    get() = RefreshingFlag(this)

/** Sets the refreshing flag of [state] by the setter name the compiled callers use. */
class RefreshingFlag(private val state: SwipeRefreshState) {
    fun setValue(refreshing: Boolean) {
        state.isRefreshing = refreshing
    }
}
