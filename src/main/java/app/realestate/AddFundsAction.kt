/*
 * Action-button variant carrying NotEnoughFundsArgs; the invest screen shows an add-funds button
 * for it, without the amount slider.
 */
package app.realestate

import app.ui.common.InvestActionButton
import com.product.invest.ui.funds.NotEnoughFundsArgs

public data class AddFundsAction(
    public open val args: NotEnoughFundsArgs,
) : InvestActionButton() {
    override fun toString(): String = "AddFunds(args=$args)"
}
