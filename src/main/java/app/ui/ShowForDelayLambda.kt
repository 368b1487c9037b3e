package app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ShowForDelayLambda(
    val visibleState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    // Makes the state visible, waits 800 ms, then hides it again.
    override suspend fun invoke(p1: CoroutineScope) {
        visibleState.value = true
        // If cancelled during this delay, the state stays true, because the reset never runs.
        delay(800L)
        visibleState.value = false
    }
}
