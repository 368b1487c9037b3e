package app.melvito.confirm2

import androidx.databinding.ObservableBoolean
import androidx.databinding.h_2
import app.dialog.model.InfoDialogViewState
import app.dialog.model.ItemListStateImpl
import app.error.ErrorState

/**
 * Every InfoDialogViewState member is read through to the wrapped ItemListStateImpl. The public
 * constructor always creates a fresh ItemListStateImpl, so callers never share list state.
 */
data class State private constructor(
    val state: ItemListStateImpl,
    val button: BondInvestmentRow,
    val toResultsScreen: of.e_2<Unit>
) : InfoDialogViewState {
    constructor(button: BondInvestmentRow, toResultsScreen: of.e_2<Unit>) :
        this(ItemListStateImpl(), button, toResultsScreen)

    override val tryAgainClicks: of.e_2<Unit>
        get() = state.tryAgainClicks

    override val error: ErrorState
        get() = state.error

    override val visible: Boolean
        get() = state.visible

    override val shownItems: h_2<*>
        get() = state.shownItems

    override val refreshSwipes: of.e_2<Unit>
        get() = state.refreshSwipes

    override val loading: ObservableBoolean
        get() = state.loading
}
