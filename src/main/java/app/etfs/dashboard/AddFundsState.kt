/*
 * Subclass of OfferComposablesKt carrying NotEnoughFundsArgs; its toString reads
 * AddFunds(args=...).
 */
package app.etfs.dashboard

import com.product.invest.ui.funds.NotEnoughFundsArgs
import app.ui.common.OfferComposablesKt

internal data class AddFundsState(
    val args: NotEnoughFundsArgs,
) : OfferComposablesKt() {

    override fun toString(): String = "AddFunds(args=$args)"
}
