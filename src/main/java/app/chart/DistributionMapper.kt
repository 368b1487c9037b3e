/*
 * Converts investment distribution items into chart data: one colour resource id per status, or
 * pie entries sized by item count or by total amount.
 */
package app.chart

import bonds.invest.model.DistributionOrder
import com.github.mikephil.charting.data.PieEntry
import com.pritatec.data.account.model.investment.DistributionDO
import com.pritatec.data.account.model.investment.InvestmentStatus

object DistributionMapper {

    fun toStatusColorIds(distribution: List<DistributionDO>): List<Int> {
        // Items with a null status are dropped, so the id list can be shorter than the input; for
        // example, three items with one missing status give two ids.
        return distribution.mapNotNull { it.status }.map { statusColorId(it) }
    }

    fun statusColorId(status: InvestmentStatus): Int {
        return status.let {
            // The when has no else branch and relies on covering every InvestmentStatus, so a new
            // status value needs its own colour branch here.
            when (it) {
                InvestmentStatus.CURRENT -> R.color.colorPrimary
                InvestmentStatus.LATE_1_15 -> R.color.colorYellow
                InvestmentStatus.LATE_15_30 -> R.color.colorOrange
                InvestmentStatus.LATE_30_60 -> R.color.colorOrangeRed
                InvestmentStatus.DEFAULT -> R.color.colorRed
                InvestmentStatus.GRACE -> R.color.colorBlue
                InvestmentStatus.RECOVERY -> R.color.colorPurple
            }
        }
    }

    fun toCountEntries(distribution: List<DistributionDO>): List<PieEntry> {
        // Count entries are sorted by DistributionOrder(8) first, while toAmountEntries keeps the
        // input order.
        return distribution.sortedWith(DistributionOrder(8)).map { PieEntry(it.count.toFloat()) }
    }

    fun toAmountEntries(distribution: List<DistributionDO>): List<PieEntry> {
        return distribution.map { PieEntry(it.total.amount.toFloat()) }
    }
}
