/*
 * Checks the rows PendingPaymentDetailsViewModel builds from PendingPaymentDetailsArgs. They are a
 * header carrying the total text, a spacer, one CountryItem per country in the given order, then a
 * footer carrying the link. A helper builds the view model over a PaymentDetailsMapper with a US
 * CurrencyFormatter and reads the items of its content state. With no countries, both the spacer
 * and the country rows disappear.
 */
package Fa

import app.pritatec.support.CurrencyFormatter
import com.pritatec.data.account.model.payment.pending.CountryDistributionDO
import com.pritatec.data.common.model.Currency
import com.pritatec.problem.payments.pending.details.PendingPaymentDetailsArgs
import java.text.NumberFormat
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PendingPaymentDetailsViewModelTest {

    private val mapper = PaymentDetailsMapper(CurrencyFormatter(NumberFormat.getCurrencyInstance(Locale.US)))

    private fun rows(countries: List<CountryDistributionDO>): List<Any> {
        val args = PendingPaymentDetailsArgs("Lender", "EUR 30.00", "https://updates", countries)
        // get()!! fails the test with a NullPointerException if the view model has left its items
        // unset.
        return PendingPaymentDetailsViewModel(args, mapper).state.contentState.items.get()!!
    }

    @Test
    fun detailsListHeaderSpacerOneRowPerCountryThenFooter() {
        val rows = rows(listOf(CountryDistributionDO("EE", Currency(10.0, "EUR")), CountryDistributionDO("LV", Currency(20.0, "EUR"))))
        // Two countries give five rows: header, spacer, two country rows and the footer.
        assertEquals(5, rows.size)
        assertEquals(HeaderItem("EUR 30.00"), rows[0])
        assertEquals(SpacerItem, rows[1])
        // Only the last country row drops its underline.
        assertEquals(listOf(true, false), rows.filterIsInstance<CountryItem>().map { it.underlineVisible })
        assertEquals(listOf("EE", "LV"), rows.filterIsInstance<CountryItem>().map { it.code })
        assertEquals(FooterItem("https://updates"), rows[4])
    }

    @Test
    fun withoutCountriesOnlyHeaderAndFooterRemain() {
        assertEquals(listOf(HeaderItem("EUR 30.00"), FooterItem("https://updates")), rows(emptyList()))
    }
}
