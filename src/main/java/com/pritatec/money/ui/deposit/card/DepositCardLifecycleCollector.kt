package com.pritatec.money.ui.deposit.card

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope

class DepositCardLifecycleCollector(
    val fragment: DepositCardFragment
        ) {
    // Collects the view model state only while the view is at least started
    suspend fun collect(scope: CoroutineScope) {
        // Tied to the view lifecycle, so collection stops once the view is destroyed.
        fragment.viewModel.stateStore
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect { state -> fragment.renderState(state) }
    }
}
