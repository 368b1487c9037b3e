/*
 * Models one invested bond for display as preformatted text values, a logo, optional next-payment
 * fields and the arguments for its details.
 */
package bonds.invest.model

import com.pritatec.bonds.ui.invest.details.BondDetailsArgs
import ui.image.ImageUiState

data class Investment(
    val name: String,
    val logo: ImageUiState,
    val isin: String,
    val investedAmount: String,
    val couponRate: String,
    val nextPaymentAmount: InvestmentField?,
    val nextPaymentDate: InvestmentField?,
    val detailsArgs: BondDetailsArgs,
)
