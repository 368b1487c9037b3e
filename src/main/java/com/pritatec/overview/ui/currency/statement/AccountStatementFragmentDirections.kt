package com.pritatec.overview.ui.currency.statement

import androidx.navigation.NavDirections
import com.pritatec.overview.ui.currency.statement.select.SelectDateArgs

/** The navigation actions that leave this screen, as its callers name them. */
class AccountStatementFragmentDirections private constructor() {
    companion object {
        fun actionAccountStatementFragmentToSelectDateFragment(args: SelectDateArgs): NavDirections = ActionAccountStatementToSelectDate(args)
    }
}
