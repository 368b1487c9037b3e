package com.pritatec.overview.ui

import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.statement.binding.AccountStatementHeaderItemBinding
import app.statement.binding.FragmentFilterBinding
import com.finance.investing.pritatec.core.ui.MainActivity
import com.finance.investing.pritatec.start.AppJobTest
import com.finance.investing.pritatec.start.all
import com.finance.investing.pritatec.start.clickText
import com.finance.investing.pritatec.start.overviewHost
import com.finance.investing.pritatec.start.overviewScreen
import com.finance.investing.pritatec.start.nodes
import com.finance.investing.pritatec.start.settleUntil
import com.finance.investing.pritatec.start.tap
import com.finance.investing.pritatec.start.texts
import com.pritatec.overview.ui.currency.statement.AccountStatementFragment
import com.pritatec.overview.ui.currency.statement.select.SelectDateFragment
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.Transaction
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * The account statement's period and filters, from the Overview against the backend stand-in: a period picked in the
 * date selection asks the server for that period's summary; the filters sheet narrows the summary's rows to the
 * chosen kinds of transaction; a summary the server fails shows the error view, whose button (GeneralErrorView gives it
 * the "Write to us" text) loads it.
 */
@Config(qualifiers = "w400dp-h2400dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class AccountStatementJobsTest : AppJobTest() {
    private lateinit var activity: MainActivity

    /** The texts of the Overview tab's screens and of the dialogs over them. */
    private fun shown(): List<String> = activity.supportFragmentManager.all().flatMap { f ->
        f.texts() + ((f as? DialogFragment)?.dialog?.window?.decorView?.let { texts(it) }.orEmpty())
    }.distinct()

    private fun settleUntil(what: String, done: () -> Boolean) = settleUntil(what, { shown() }, done)

    /** The statement of today for the returning user (today's 100 EUR bank deposit), after [book] changed the account. */
    private fun statement(book: (server.Account) -> Unit): AccountStatementFragment {
        returningUser(null)
        book(backend.server.state.users.getValue("ann@example.com").account("EUR"))
        activity = startMain()
        settleUntil("the overview's statement entry") { activity.overviewScreen()?.view?.let { texts(it) }?.contains("Account statement") == true }
        tap(nodes(activity.overviewScreen()!!.requireView()).first { "Account statement" in it.texts() })
        settleUntil("the statement's summary") { "Bank deposits" in shown() }
        return activity.overviewScreen() as AccountStatementFragment
    }

    @Test
    fun aPeriodPickedForTheStatementShowsThatPeriodsSummary() {
        val statement = statement { account ->
            // Noon of the app's yesterday, as the server reads the day the app asks for (in UTC).
            val noon = LocalDate.now().minusDays(1).atTime(12, 0).toInstant(ZoneOffset.UTC).toEpochMilli()
            account.transactions += Transaction("yesterday", account.id, "card_deposit", 40.0, noon)
            account.balance += 40.0
        }
        // The period header opens the date selection, whose "Yesterday" asks the server for yesterday's summary.
        statement.requireView().all().mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) }
            .filterIsInstance<AccountStatementHeaderItemBinding>().first().clickable.performClick()
        val select = { activity.overviewHost()!!.childFragmentManager.fragments.filterIsInstance<SelectDateFragment>().firstOrNull() }
        settleUntil("the date selection") { select()?.texts()?.contains("Yesterday") == true }
        select()!!.requireView().clickText("Yesterday")
        settleUntil("yesterday's card deposit") { "Card deposits" in shown() }
        assertFalse(shown().toString(), "Bank deposits" in shown())
    }

    @Test
    fun aFilterChosenInTheSheetShowsOnlyItsTransactions() {
        val statement = statement { account -> backend.server.state.book(account, "withdrawal", -30.0) }
        settleUntil("the withdrawal row") { "Withdrawals" in shown() }
        // The toolbar's filters button opens the sheet with the server's filters; one is chosen and applied.
        statement.requireView().all().first { it is TextView && it.text.startsWith("Filters") }.performClick()
        val sheet = { statement.childFragmentManager.fragments.firstOrNull { it.view != null } }
        settleUntil("the filters sheet") { sheet()?.texts()?.contains("Withdrawals") == true }
        sheet()!!.requireView().clickText("Withdrawals")
        DataBindingUtil.getBinding<FragmentFilterBinding>(sheet()!!.requireView())!!.applyButton.performClick()
        settleUntil("the withdrawals alone") { "Bank deposits" !in shown() && "Withdrawals" in shown() && "Filters (1)" in shown() }
    }

    @Test
    fun aSummaryTheServerFailsShowsTheErrorViewWhoseTryAgainLoadsIt() {
        returningUser(null)
        val account = backend.server.state.users.getValue("ann@example.com").account("EUR")
        backend.server.state.down += "/v2/accounts/${account.id}/statement/summary"
        activity = startMain()
        settleUntil("the overview's statement entry") { activity.overviewScreen()?.view?.let { texts(it) }?.contains("Account statement") == true }
        tap(nodes(activity.overviewScreen()!!.requireView()).first { "Account statement" in it.texts() })
        settleUntil("the error view") { "Write to us" in shown() }

        backend.server.state.down.clear()
        activity.overviewScreen()!!.requireView().clickText("Write to us")
        settleUntil("the statement's summary") { "Bank deposits" in shown() }
    }
}
