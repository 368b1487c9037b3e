/*
 * Feeds DistributionMapper three slices listed out of sortId order, one of them without a status.
 * It checks the status colour list and the values of the count and amount entries.
 */
package app.chart

import com.pritatec.data.account.model.investment.DistributionDO
import com.pritatec.data.account.model.investment.InvestmentStatus
import com.pritatec.data.common.model.Currency
import org.junit.Assert.assertEquals
import org.junit.Test

/** The portfolio pie chart: one colour per loan status, slices by count (in sort order) or by amount (as given). */
class DistributionMapperTest {

    private fun slice(sortId: Int, total: Double, count: Int, status: InvestmentStatus?) =
        DistributionDO("id$sortId", sortId, "name$sortId", Currency(total, "EUR"), count, status)

    private val distribution = listOf(
        slice(3, 30.0, 3, InvestmentStatus.DEFAULT),
        slice(1, 10.0, 1, null),
        slice(2, 20.0, 2, InvestmentStatus.CURRENT),
    )

    @Test
    fun coloursFollowTheStatusesAndSkipSlicesWithout() {
        // DEFAULT maps to red and CURRENT to the primary colour; the slice with a null status adds
        // none, so three slices give two colours.
        assertEquals(listOf(R.color.colorRed, R.color.colorPrimary), DistributionMapper.toStatusColorIds(distribution))
    }

    @Test
    fun countSlicesAreSortedWhileAmountSlicesKeepTheirOrder() {
        // Counts listed as 3, 1, 2 come out as 1, 2, 3, in sortId order, which here matches the
        // counts; totals stay 30, 10, 20 as listed.
        assertEquals(listOf(1f, 2f, 3f), DistributionMapper.toCountEntries(distribution).map { it.value })
        assertEquals(listOf(30f, 10f, 20f), DistributionMapper.toAmountEntries(distribution).map { it.value })
    }
}
