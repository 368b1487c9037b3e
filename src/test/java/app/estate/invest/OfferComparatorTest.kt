/*
 * Sorts three offers with OfferComparator in mode 0 and mode 1 and compares the resulting isin
 * orders. Each expectation depends on a different field: available amount for mode 0 and cut-off
 * date for mode 1.
 */
package app.estate.invest

import com.pritatec.data.common.model.Currency
import com.pritatec.data.common.model.InstantSerializable
import com.pritatec.estate.network.model.RealEstateAvailableDO
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Test

/** Funded offers are listed by available amount, ended offers by cut-off date, both ascending. */
class OfferComparatorTest {

    /**
     * Only the isin, the amount and the cut-off differ between offers. Every other field is fixed
     * so it cannot affect the order.
     */
    private fun offer(isin: String, amount: Double, cutOff: String) = RealEstateAvailableDO.Offer(
        isin = isin,
        imageWrapper = null,
        interestRate = 0.05,
        expectedAnnualAppreciation = 0.02,
        availableAmount = Currency(amount, "EUR"),
        cutOffDateSerializable = InstantSerializable(Instant.parse(cutOff)),
    )

    /**
     * The list order matches neither expected order, so sorting has to move elements in both
     * modes.
     */
    private val offers = listOf(
        offer("b", 300.0, "2026-01-01T00:00:00Z"),
        offer("c", 100.0, "2026-03-01T00:00:00Z"),
        offer("a", 200.0, "2025-06-01T00:00:00Z"),
    )

    /**
     * The cast lets sortedWith accept the comparator for offers.
     */
    @Suppress("UNCHECKED_CAST")
    private fun sorted(mode: Int) =
        offers.sortedWith(OfferComparator(mode) as Comparator<RealEstateAvailableDO.Offer>).map { it.isin }

    @Test
    fun fundedOffersAreOrderedByAvailableAmount() {
        // Amounts 100 for c, 200 for a and 300 for b give c, a, b.
        assertEquals(listOf("c", "a", "b"), sorted(0))
    }

    @Test
    fun endedOffersAreOrderedByCutOffDate() {
        // Cut-offs rise from a to b to c, so the order is a, b, c.
        assertEquals(listOf("a", "b", "c"), sorted(1))
    }
}
