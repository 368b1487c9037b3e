/*
 * Coroutine body with the same navigateUp call, launched by the fragment from the screen's last
 * callback.
 */
package com.pritatec.money.ui.withdraw.confirmation

import kotlinx.coroutines.CoroutineScope

class FragmentRetryLambda(private val fragment: WithdrawConfirmationFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.navigateUp()
    }
}
