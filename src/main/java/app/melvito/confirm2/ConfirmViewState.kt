package app.melvito.confirm2

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField as h_2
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
    val toResultsScreen: io.reactivex.rxjava3.subjects.PublishSubject<Unit>
) : InfoDialogViewState {
    constructor(button: BondInvestmentRow, toResultsScreen: io.reactivex.rxjava3.subjects.PublishSubject<Unit>) :
        this(ItemListStateImpl(), button, toResultsScreen)

    override val tryAgainClicks: io.reactivex.rxjava3.subjects.PublishSubject<Unit>
        get() = state.tryAgainClicks

    override val error: ErrorState
        get() = state.error

    override val visible: Boolean
        get() = state.visible

    override val shownItems: h_2<*>
        get() = state.shownItems

    override val refreshSwipes: io.reactivex.rxjava3.subjects.PublishSubject<Unit>
        get() = state.refreshSwipes

    override val loading: ObservableBoolean
        get() = state.loading
}
