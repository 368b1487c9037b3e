package com.pritatec.overview.ui.currency.statement

import androidx.navigation.fragment.findNavController

/**
 * The statement toolbar's navigation-icon click, as its binding keeps it: one step back from
 * [fragment] (set by the binding before the click listener is attached).
 */
class StatementNavigationAction : () -> Unit {
    var fragment: AccountStatementFragment? = null

    override fun invoke() {
        fragment?.findNavController()?.navigateUp()
    }
}
