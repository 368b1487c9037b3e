/*
 * Route holding NotEnoughFundsArgs; the detail screen passes them to onAddFundsClick when its
 * invest button is tapped.
 */
package app.bonds.details

import com.product.invest.ui.funds.NotEnoughFundsArgs

data class AddFunds(
    val args: NotEnoughFundsArgs,
) : Route()
