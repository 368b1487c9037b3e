/*
 * Coroutine body that navigates the given confirmation fragment up; the fragment launches it in
 * its composition's scope.
 */
package com.pritatec.money.ui.withdraw.confirmation

import kotlinx.coroutines.CoroutineScope

class FragmentCallbackLambda(private val fragment: WithdrawConfirmationFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.navigateUp()
    }
}
