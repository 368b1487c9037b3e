package com.pritatec.overview.ui.currency.statement

import com.pritatec.overview.ui.currency.statement.select.SelectDateArgs
import app.ui.common.navigateTo
import helpers.requireNavController

// Opens the date selection for the current statement period.
class StatementActions(private val fragment: AccountStatementFragment) : () -> Unit {

    /**
     * Type and period come from the current view model state, so the picker opens on what is
     * shown; createdAt comes from the navigation arguments.
     */
    override fun invoke() {
        val navController = fragment.requireNavController()
        val state = fragment.statementViewModel.state
        val args = SelectDateArgs(
            state.accountId,
            state.type,
            state.from,
            state.to,
            fragment.args.args.createdAt
        )
        navController.navigateTo(
            AccountStatementFragmentDirections.actionAccountStatementFragmentToSelectDateFragment(args)
        )
    }
}
