/*
 * Checks that StrategyPriorityComparator, built with 0 and cast to a StrategyDO comparator, orders
 * strategies by ascending priority. The helper builds strategies that differ only in id, name and
 * priority.
 */
package app.strategy.nav

import com.pritatec.data.common.model.Currency
import com.pritatec.data.invest.model.StrategyDO
import org.junit.Assert.assertEquals
import org.junit.Test

class StrategyPriorityComparatorTest {

    private fun strategy(id: String, priority: Int) = StrategyDO(
        accountId = "account",
        id = id,
        name = id,
        enabled = true,
        hasInvested = true,
        market = StrategyDO.Market.PRITATEC,
        totalInvestedAmount = Currency(0.0, "EUR"),
        targetAmount = Currency(100.0, "EUR"),
        priority = priority,
    )

    @Test
    fun strategiesAreListedByAscendingPriority() {
        // The input is deliberately out of order (3, 1, 2), so a comparator that left the order
        // unchanged would fail the check.
        val strategies = listOf(strategy("c", 3), strategy("a", 1), strategy("b", 2))

        @Suppress("UNCHECKED_CAST")
        val sorted = strategies.sortedWith(StrategyPriorityComparator(0) as Comparator<StrategyDO>)

        assertEquals(listOf("a", "b", "c"), sorted.map { it.id })
    }
}
