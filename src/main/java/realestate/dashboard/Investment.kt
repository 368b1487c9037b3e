/*
 * Holds one dashboard row as preformatted display strings, an image state and its
 * RealSoldaNexArgs; both next-payment fields may be null.
 */
package realestate.dashboard

import com.pritatec.estate.ui.details.RealSoldaNexArgs
import ui.image.ImageUiState

data class Investment(
    val name: String,
    val logo: ImageUiState,
    val isin: String,
    val investedAmount: String,
    val couponRate: String,
    val nextPaymentAmount: String?,
    val nextPaymentDate: String?,
    val detailsArgs: RealSoldaNexArgs,
)
