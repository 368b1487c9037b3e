/*
 * Bundles the view model's UI state flow and its two navigation relays into one value, and
 * toString lists all three of them.
 */
package app.bonds2

import com.jakewharton.rxrelay3.PublishRelay
import com.pritatec.bonds.ui.BondsArgs
import kotlinx.coroutines.flow.MutableStateFlow

data class BondsState(
    val ui: MutableStateFlow<BondsUiState>,
    val toDashboard: PublishRelay<BondsArgs>,
    val toLanding: PublishRelay<BondsArgs>,
) {
    override fun toString(): String = "State(ui=$ui, toDashboard=$toDashboard, toLanding=$toLanding)"
}
