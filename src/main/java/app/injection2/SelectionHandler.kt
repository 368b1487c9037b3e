/*
 * Routes Rx callbacks back into LoanTypeFilterViewModel. Kinds 0 and 1 ignore the value, which may
 * be null, and recompute the selection. Any other kind copies a filter config with the selected
 * loan types.
 */
package app.injection2

import app.wiring.EvlaRexConfig as StrategyFilterState
import io.reactivex.rxjava3.disposables.Disposable

import kotlin.Function1

class SelectionHandler(val owner: LoanTypeFilterViewModel, val kind: Int) : Function1<Any?, Any?> {
    override operator fun invoke(value: Any?): Any? = when(kind) {
        0 -> { (value as Disposable?).run { owner.updateSelectionState() } }
        1 -> { (value as Boolean?).run { owner.updateSelectionState() } }
        else -> (value as StrategyFilterState).copy(loanTypes = owner.getSelectedLoanTypes())
    }
}
