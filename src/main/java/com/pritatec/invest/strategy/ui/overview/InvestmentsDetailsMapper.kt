/*
 * Turns a strategy portfolio summary into overview list items and appends them to a list the
 * caller supplies: two text rows, then two charts. Percentages go through the currency formatter,
 * durations through the relative date formatter, and chart entries and colors through the
 * distribution mapper.
 */
package com.pritatec.invest.strategy.ui.overview

import app.chart.DistributionMapper
import com.pritatec.data.account.model.investment.InvestmentStatus
import com.pritatec.data.invest.model.StrategyPortfolioDetailsDO
import com.pritatec.data.model.InvestmentsDetailsType
import account.ui.mapping.RelativeDateFormatter
import app.ui.common.NumberUtils
import common.isZero
import java.math.BigDecimal
import java.text.DecimalFormat

internal class InvestmentsDetailsMapper(
    val currencyFormatter: app.pritatec.support.CurrencyFormatter,
    private val daysFormatter: RelativeDateFormatter,
    private val pieChartMapper: DistributionMapper
) : StrategyOverviewItemsMapper {
    /**
     * Delegates straight back to the view model's buildOverview with the same snapshot; this
     * mapper adds nothing on that path.
     */
    override fun build(source: StrategyOverviewViewModel, snapshot: Triple<StrategyOverviewState.Data, CharSequence, Boolean>) =
        source.buildOverview(snapshot)

    /**
     * Always appends exactly four items in this order, so their positions in the list follow from
     * it.
     */
    fun addDetails(list: ArrayList<Any?>, summary: StrategyPortfolioDetailsDO) {
        val avgRate = summary.averageInterestRate
        val formatPercent = currencyFormatter.formatPercent(avgRate.average)
        val avgRateIndex = InvestmentsDetailsType.AVG_INTEREST_RATE
        list.add(InvestmentDetailItem(R.string.invest_details_detail_avg_interest, formatPercent, avgRateIndex))
        // The average remaining time is converted with toInt before it is formatted as a duration.
        val duration = daysFormatter.formatDuration(summary.averageRemainingTime.average.toInt())
        val type = InvestmentsDetailsType.AVG_REMAINING_TERM
        list.add(InvestmentDetailItem(R.string.invest_details_detail_remaining_term, duration, type))
        // The originators chart header shows the number of distribution entries, e.g. "3" for
        // three originators, not an amount.
        val size = summary.loanOriginators.distribution.size.toString()
        val distribution = summary.loanOriginators.distribution
        val amountEntries = ArrayList(pieChartMapper.toAmountEntries(distribution))
        val loanOriginatorColorIds = listOf<Int>(R.color.piechart_color_1)
        list.add(ChartItem(R.string.invest_details_group_loan_originators, size, amountEntries, loanOriginatorColorIds, InvestmentsDetailsType.LENDING_COMPANIES))
        val distribution2 = summary.investmentStatus.distribution
        // Total over all statuses, used as the percentage denominator.
        var sum = 0.0
        for (element in distribution2) {
            sum += element.total.amount
        }

        // Share of current and grace investments, summed from their rounded percentages
        val value = if (!sum.isZero()) {
            val ddoW = summary.investmentStatus.distribution.find { it.status == InvestmentStatus.CURRENT }
            // A missing CURRENT or GRACE entry counts as 0.0 rather than failing.
            val amount = ddoW?.total?.amount ?: 0.0
            val ddoW2 = summary.investmentStatus.distribution.find { it.status == InvestmentStatus.GRACE }
            val amount2 = ddoW2?.total?.amount ?: 0.0
            val currentPercent = amount / sum * 100
            val parseDouble = currencyFormatter.formatPercent(currentPercent).replace("%", "").toDouble()
            val parseDouble2 = currencyFormatter.formatPercent(amount2 / sum * 100).replace("%", "").toDouble()
            // Example: CURRENT 60 and GRACE 15 out of a total of 100 parse to 60.0 and 15.0;
            // BigDecimal adds them to "75.0", the dot becomes the locale's decimal separator, and
            // "%" is appended.
            val obj = BigDecimal(parseDouble.toString())
            obj.add(BigDecimal(parseDouble2.toString())).toString().replace('.', (currencyFormatter.numberFormat as DecimalFormat).decimalFormatSymbols.decimalSeparator) + "%"
        } else {
            // A zero total skips the division and shows a formatted zero percent.
            currencyFormatter.formatPercent(0.0)
        }
        val distribution3 = summary.investmentStatus.distribution
        val amountEntries2 = ArrayList(pieChartMapper.toAmountEntries(distribution3))
        val distribution4 = summary.investmentStatus.distribution
        val colorIds = pieChartMapper.toStatusColorIds(distribution4)
        val investDetailsType = InvestmentsDetailsType.INVESTMENT_STATUS
        list.add(ChartItem(R.string.invest_details_group_loan_states, value, amountEntries2, colorIds, investDetailsType))
    }
}
