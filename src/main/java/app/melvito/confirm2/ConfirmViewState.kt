/*
 * Bundles a list screen's shared state with the confirm button row and the results-navigation
 * subject, and delegates InfoDialogViewState to the inner ItemListStateImpl. The public
 * constructor always creates a fresh inner state. The properties below only forward to it, so each
 * read sees the inner state's current objects.
 */
package app.melvito.confirm2

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.dialog.model.InfoDialogViewState
import app.dialog.model.ItemListStateImpl
import com.pritatec.suitability.ui.result.SuitabilityResultArgs

data class State private constructor(
    val state: ItemListStateImpl,
    val button: BondInvestmentRow,
    val toResultsScreen: io.reactivex.rxjava3.subjects.PublishSubject<SuitabilityResultArgs>
) : InfoDialogViewState by state {
    constructor(button: BondInvestmentRow, toResultsScreen: io.reactivex.rxjava3.subjects.PublishSubject<SuitabilityResultArgs>) :
        this(ItemListStateImpl(), button, toResultsScreen)

    val tryAgainClicks: io.reactivex.rxjava3.subjects.PublishSubject<Unit>
        get() = state.tryAgainClicks

    val error: ObservableField<*>
        get() = state.error

    /**
     * Computed on each read from state.isVisible(), not stored.
     */
    val visible: Boolean
        get() = state.isVisible()

    val shownItems: ObservableField<*>
        get() = state.items

    val refreshSwipes: io.reactivex.rxjava3.subjects.PublishSubject<Unit>
        get() = state.refreshSwipes

    val loading: ObservableBoolean
        get() = state.loading
}
