package app.databinding

import androidx.constraintlayout.widget.ConstraintLayout
import app.injection2.LoanTypeFilterItem

/*
 * LoanTypeAdapter names the loan-type row's views by their roles: the row layout, its bound item
 * and the check box's state.
 */
val StrategyItemBinding.rootLayout: ConstraintLayout get() = container

var StrategyItemBinding.item: LoanTypeFilterItem?
    get() = mViewModel
    set(value) { mViewModel = value }

var StrategyItemBinding.isChecked: Boolean
    get() = checkBox.isChecked
    set(value) { checkBox.isChecked = value }
