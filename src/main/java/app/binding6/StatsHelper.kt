/*
 * Holds the formatter, the pie chart mapper and the analytics used for status stats, and maps each
 * status to a pie colour or a loader icon.
 */
package app.binding6

import app.account2.AnalyticsHolder
import app.chart.DistributionMapper
import app.pritatec.support.CurrencyFormatter
import app.binding6.DelayStatus as InvestmentStatus

class StatsHelper(
    val currencyFormatter: CurrencyFormatter,
    val pieChartMapper: DistributionMapper,
    val analytics: AnalyticsHolder
) {
    /**
     * Both start at 0 and 0.0, and nothing in this class changes them.
     */
    var totalCount = 0
    var totalAmount = 0.0

    /** The colour resource of [status]'s pie slice, which its legend mark and row icon show too; 0 for no status. */
    fun colorOf(status: com.pritatec.data.account.model.investment.InvestmentStatus?): Int =
        status?.let { pieChartMapper.statusColorId(it) } ?: 0

    companion object {

        @JvmStatic
        fun mapToIcon(status: InvestmentStatus?): Int {
            return when (status) {
                InvestmentStatus.DELAY -> R.drawable.ic_loader_delay
                InvestmentStatus.BAD_LOANS -> R.drawable.ic_loader_ochre_check
                InvestmentStatus.IN_DEBT_COLLECTION_AGENCY -> R.drawable.ic_loader_purple
                InvestmentStatus.IN_DEBT_COLLECTION -> R.drawable.ic_loader_red
                InvestmentStatus.LESS_THAN_30_DPD -> R.drawable.ic_loader_blue
                InvestmentStatus.MORE_THAN_29_DPD -> R.drawable.ic_loader_dark_blue
                else -> R.drawable.ic_loader_green
            }
        }
    }
}
