/*
 * Builds, when called, the ordered item list for one portfolio from the view model's mapper, id
 * and config and from SharedModel's notifications and details. A header comes first (a resume
 * notification, a diversification warning, or a status message or spacer). A summary matching the
 * portfolio subtype follows. The list then either ends with a no-funds item or, when hasAmount
 * accepts the invested amount, adds a toggle with chart or details for Pritatec configs, or
 * details alone.
 */
package com.pritatec.invest.strategy.ui.overview

import com.pritatec.core.ui.progress.StrategyProgressStyle
import com.pritatec.data.invest.model.StrategyConfig
import com.pritatec.data.invest.model.StrategyPortfolioDO
import com.pritatec.data.invest.model.available
import com.pritatec.data.invest.model.pending
import com.pritatec.data.invest.model.target
import com.pritatec.data.invest.model.total
import com.pritatec.data.invest.model.unavailable
import com.pritatec.data.user.model.notifications.Pages
import common.filterByPage
import common.hasAmount
import common.isEmptyAmount
import common.toPortfolioProgressModel
import common.toPortfolioProgressModelBranded
import java.util.concurrent.Callable

class StrategyOverviewItemsTask(
    private val source: StrategyOverviewViewModel,
    private val shared: SharedModel,
    private val portfolio: StrategyPortfolioDO,
    private val actualStatus: PortfolioStatus,
    private val expanded: Boolean
) : Callable<List<Any>> {

    override fun call(): List<Any> {
        // The view model's mapper must be an OverviewItemsMapperImpl, or this cast throws
        // ClassCastException.
        val mapper = source.mapper as OverviewItemsMapperImpl
        val portfolioId = source.portfolioId
        val config = source.strategyConfig
        val items = ArrayList<Any>()
        // Only the first resume-page notification is used. Its presence replaces the warning or
        // status header and also rules out the no-funds item.
        val resumeNotification = filterByPage(shared.notifications, Pages.STRATEGY_RESUME).firstOrNull()
        val formatter = mapper.formatter

        if (resumeNotification == null) {
            var diversificationWarning = false
            if (actualStatus == PortfolioStatus.RESUMED && config is StrategyConfig.Pritatec) {
                val minAmount = config.diversificationMin.amount
                val invested = portfolio.totalInvestedAmount.amount
                // Invested amount lies strictly between zero and the diversification minimum
                if (0.0 < invested && invested < minAmount) {
                    items.add(DiversificationWarningItem(formatter.format(config.diversificationMin)))
                    items.add(SpacerItem)
                    diversificationWarning = true
                }
            }
            if (!diversificationWarning) {
                // Status messages carry string resource ids
                when (actualStatus.ordinal) {
                    1 -> items.add(StatusMessageItem(false, 2132018005))
                    2 -> items.add(StatusMessageItem(true, 2132018004))
                    3 -> items.add(StatusMessageItem(true, 2132018006))
                    else -> items.add(SpacerItem)
                }
            }
        } else {
            items.add(NotificationItem(resumeNotification))
            items.add(SpacerItem)
        }

        // Pritatec portfolios get earnings and an amount breakdown. Custom ones get only total,
        // target and the branded progress.
        val summary: SummaryItem = when (portfolio) {
            is StrategyPortfolioDO.Pritatec -> PritatecSummaryItem(
                formatter.format(portfolio.total),
                formatter.format(portfolio.totalEarningsAmount),
                formatter.format(portfolio.target),
                formatter.format(portfolio.unavailable),
                formatter.format(portfolio.available),
                formatter.format(portfolio.pending),
                portfolio.totalInvestmentCount,
                portfolio.toPortfolioProgressModel()
            )
            is StrategyPortfolioDO.Custom -> CustomSummaryItem(
                formatter.format(portfolio.total),
                formatter.format(portfolio.target),
                portfolio.totalInvestmentCount,
                portfolio.toPortfolioProgressModelBranded(StrategyProgressStyle.LOS)
            )
        }
        items.add(summary)

        // All three must hold; the list then ends right after the summary.
        if (!portfolio.hasFundsForInvestment && isEmptyAmount(portfolio.totalInvestedAmount.amount) &&
            resumeNotification == null
        ) {
            items.add(NoFundsItem)
            return items
        }
        if (hasAmount(portfolio.totalInvestedAmount.amount)) {
            // Only Pritatec strategies get the toggle. Expanded shows the chart instead of the
            // details.
            if (config is StrategyConfig.Pritatec) {
                items.add(ViewToggleItem(expanded))
                if (expanded) {
                    // The second argument is true only when the portfolio has at least one
                    // investment.
                    items.add(PortfolioChartItem(portfolioId, portfolio.totalInvestmentCount > 0))
                    return items
                }
                mapper.addDetailsItems(items, shared.details)
                return items
            }
            // Non-Pritatec configs get details without a toggle, even when expanded is true.
            mapper.addDetailsItems(items, shared.details)
        }
        return items
    }
}
