package app.melvito.main

import com.product.invest.ui.funds.NotEnoughFundsArgs
import tabs.UiHelpers

/** Route when user selects to add funds. */
data class AddFundsRoute(val args: NotEnoughFundsArgs) : UiHelpers(0) {
    /**
     * Prints the name AddFunds instead of the class name AddFundsRoute.
     */
    override fun toString(): String = "AddFunds(args=$args)"
}
