/*
 * Diversification card data: an integer score, its navigation args and an analytics label.
 */
package account.portfolio

import com.pritatec.loans.ui.investments.diversification.DiversificationScoreArgs

internal data class DiversificationScore(
    val value: Int,
    val args: DiversificationScoreArgs,
    val analyticsName: String
)
