/*
 * Tests two UiComponents helpers. toManualDepositItems flattens ManualDepositProvidersDO into one
 * DepositAccount per account of each currency deposit. setLinkifiedText turns "[label|url]" markup
 * into the bare label carrying a ClickableSpan.
 */
package app.ui.common

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.ui.common.UiComponents.Companion.setLinkifiedText
import com.pritatec.money.network.model.Account
import com.pritatec.money.network.model.Deposit
import com.pritatec.money.network.model.ManualDepositProvidersDO
import com.pritatec.money.ui.deposit.manual.DepositAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UiComponentsTest {

    /**
     * Each account's IBAN and SWIFT carry its name, so every item field shows which account it
     * came from.
     */
    private fun account(name: String) = Account(name, "IBAN-$name", "SWIFT-$name", "Owner", "Street 1")

    @Test
    fun manualDepositItemsOnePerCurrencyAndAccountSharingTheReference() {
        val providers = ManualDepositProvidersDO(
            listOf(Deposit(978, "EUR", listOf(account("A"), account("B"))), Deposit(840, "USD", listOf(account("C")))),
            "REF-1")
        // Two EUR accounts and one USD account give three items, in deposit order: EUR, EUR, USD.
        val items = UiComponents.toManualDepositItems(providers)
        assertEquals(listOf("EUR", "EUR", "USD"), items.map { it.currencyAbbreviation })
        // The first item pairs the deposit's currency and the shared reference REF-1 with account
        // A's fields.
        assertEquals(DepositAccount("EUR", "REF-1", "Owner", "IBAN-A", "A", "SWIFT-A", "Street 1"), items[0])
    }

    @Test(expected = IllegalStateException::class)
    fun manualDepositItemsFailWhenNoDepositHasAnAccount() {
        // The only deposit has no accounts, so no item can be built and the call throws
        // IllegalStateException.
        UiComponents.toManualDepositItems(ManualDepositProvidersDO(listOf(Deposit(978, "EUR", emptyList())), "REF"))
    }

    @Test
    fun linkifiedTextShowsLabelsAsLinksAndPlainTextAsIs() {
        val view = TextView(RuntimeEnvironment.getApplication())
        view.setLinkifiedText("Read [terms|https://example.org/terms] now", null)
        assertEquals("Read terms now", view.text.toString())
        val links = (view.text as Spanned).getSpans(0, view.text.length, ClickableSpan::class.java)
        assertEquals(1, links.size)
        // The span starts at 5, right after "Read ", so the markup is replaced in place by the
        // label "terms".
        assertEquals(5, (view.text as Spanned).getSpanStart(links[0]))

        view.setLinkifiedText("No markup here", null)
        assertEquals("No markup here", view.text.toString())
        // A null text leaves the view empty instead of failing.
        UiComponents.setLinkifiedText(view, null, null)
        assertTrue(view.text.isEmpty())
    }
}
