/*
 * Coroutine body that runs the action, waits 500 ms, then sets the loading flag to false, so the
 * flag clears half a second after the action returns.
 */
package com.pritatec.money.ui.withdraw.confirmation

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedResetLambda(
    private val action: () -> Unit,
    private val loadingState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        action.invoke()
        delay(500L)
        loadingState.value = false
    }
}
