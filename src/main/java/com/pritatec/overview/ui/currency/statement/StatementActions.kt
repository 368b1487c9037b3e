/*
 * Opens date selection for the shown statement. It passes the period currently held in the view
 * model's state and the account's creation date from the fragment arguments.
 */
package com.pritatec.overview.ui.currency.statement

import com.pritatec.overview.ui.currency.statement.select.SelectDateArgs
import app.ui.common.navigateTo
import androidx.navigation.fragment.findNavController

// Opens the date selection for the current statement period.
class StatementActions(private val fragment: AccountStatementFragment) : () -> Unit {

    override fun invoke() {
        val navController = fragment.findNavController()
        // Read at click time, so the arguments reflect the latest selected period.
        val state = fragment.statementViewModel.state
        val args = SelectDateArgs(
            state.selectedItem,
            state.from,
            state.to,
            state.dateRange,
            fragment.args.args.createdAt
        )
        navController.navigateTo(
            AccountStatementFragmentDirections.actionAccountStatementFragmentToSelectDateFragment(args)
        )
    }
}
