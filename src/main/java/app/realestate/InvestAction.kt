/*
 * Action-button variant carrying RealEstateDepositArgs; the invest screen shows the amount slider
 * and an invest button for it.
 */
package app.realestate

import app.ui.common.InvestActionButton
import com.pritatec.estate.ui.invest.RealEstateDepositArgs

public data class InvestAction(
    public open val args: RealEstateDepositArgs,
) : InvestActionButton() {
    override fun toString(): String = "Invest(args=$args)"
}
