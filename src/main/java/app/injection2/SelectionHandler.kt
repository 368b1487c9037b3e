package app.injection2

import filters.StrategyFilterState

import kotlin.Function1

class SelectionHandler(val owner: LoanTypeFilterViewModel, val kind: Int) : Function1<Any?, Any?> {
    override operator fun invoke(value: Any?): Any? = when(kind) {
        // Kinds 0 and 1 ignore the value, including null, and only refresh the selection.
        0 -> { (value as Cg.c_2?).run { owner.updateSelectionState() } }
        1 -> { (value as Boolean?).run { owner.updateSelectionState() } }
        else -> (value as StrategyFilterState).copy(statuses = owner.getSelectedLoanTypes())
    }
}
