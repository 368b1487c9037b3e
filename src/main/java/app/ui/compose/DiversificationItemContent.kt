/*
 * Renders one row of the diversification score screen as an AmountSummary. The kind chooses which
 * field of the PortfolioContentSummary is shown, along with its label, description, max and score
 * flag. The composable is an invoke operator on LazyItemScope, so code inside a lazy list item
 * calls the instance directly.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.common.ComposeUtils
import app.ui.summary.AmountSummary
import com.pritatec.loans.R

class DiversificationItemContent(
    val scoreData: PortfolioContentSummary,
    val kind: Int
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Kinds 0 to 3 each map to a named metric. Every other value, negatives included, falls to
        // the else branch and shows singleCountryDominance with max 33.
        when (kind) {
            // Investment count is the only row passed isScore = false, and it has the largest max,
            // 100.
            0 -> AmountSummary(
                label = ComposeUtils.stringResource(R.string.invest_diversification_investments_count_label),
                description = ComposeUtils.stringResource(R.string.invest_diversification_investments_count_description),
                max = 100,
                isScore = false,
                value = scoreData.investmentCount
            )

            1 -> AmountSummary(
                label = ComposeUtils.stringResource(R.string.invest_diversification_lending_companies_distribution_label),
                description = ComposeUtils.stringResource(R.string.invest_diversification_lending_companies_distribution_description),
                max = 50,
                isScore = true,
                value = scoreData.lendingCompanyDistribution
            )

            // Single-company concentration caps at 20, the smallest max of the four named rows.
            2 -> AmountSummary(
                label = ComposeUtils.stringResource(R.string.invest_diversification_single_company_concentration_label),
                description = ComposeUtils.stringResource(R.string.invest_diversification_single_company_concentration_description),
                max = 20,
                isScore = true,
                value = scoreData.singleCompanyConcentration
            )

            3 -> AmountSummary(
                label = ComposeUtils.stringResource(R.string.invest_diversification_countries_distribution_label),
                description = ComposeUtils.stringResource(R.string.invest_diversification_countries_distribution_description),
                max = 50,
                isScore = true,
                value = scoreData.countryDistribution
            )

            else -> AmountSummary(
                label = ComposeUtils.stringResource(2132017668),
                description = ComposeUtils.stringResource(2132017682),
                max = 33,
                isScore = true,
                value = scoreData.singleCountryDominance
            )
        }
    }
}
