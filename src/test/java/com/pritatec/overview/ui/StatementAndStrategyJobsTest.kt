package com.pritatec.overview.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.databinding.StrategyCashOutBinding
import app.databinding.StrategyChangeTargetBinding
import com.finance.investing.pritatec.core.ui.MainActivity
import com.finance.investing.pritatec.start.AppJobTest
import com.finance.investing.pritatec.start.all
import com.finance.investing.pritatec.start.nodes
import com.finance.investing.pritatec.start.settleUntil
import com.finance.investing.pritatec.start.texts
import com.pritatec.core.ui.button.PreloaderButton
import com.pritatec.loans.ui.returns.details.LoansReturnsDetailsFragment
import com.pritatec.invest.strategy.ui.overview.StrategyOverviewFragment
import com.pritatec.invest.strategy.ui.overview.menuEntry
import com.pritatec.invest.strategy.ui.overview.cashout.StrategyCashOutFragment
import com.pritatec.invest.strategy.ui.overview.change.StrategyChangeTargetFragment
import com.pritatec.overview.ui.currency.statement.AccountStatementFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.call

/**
 * From the Overview tab, through App's graph, the Overview navigation graph and the screens' injectors against the
 * backend stand-in: the account statement with its summary; the loans screen's manage-portfolios list, whose strategy
 * opens the strategy overview, and that overview's change-target and cash-out routes.
 */
@Config(qualifiers = "w400dp-h2400dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class StatementAndStrategyJobsTest : AppJobTest() {
    private var activity: MainActivity? = null

    private fun settleUntil(what: String, done: () -> Boolean) =
        settleUntil(what, { "${activity?.screen()}: ${activity?.shownTexts()}" }, done)

    private fun MainActivity.host() = supportFragmentManager.findFragmentByTag("bottomNavigation#0") as NavHostFragment?

    private fun MainActivity.screen(): Fragment? = host()?.childFragmentManager?.primaryNavigationFragment

    /** The shown screen's texts, with the texts of any dialog destination above it. */
    private fun MainActivity.shownTexts(): List<String> =
        host()?.childFragmentManager?.fragments.orEmpty().flatMap { f -> f.view?.let { texts(it) }.orEmpty() +
            ((f as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView?.let { texts(it) }.orEmpty()) }

    private fun <T> MainActivity.dialogOf(type: Class<T>): T? = host()?.childFragmentManager?.fragments?.filterIsInstance(type)?.firstOrNull()

    /** Taps the clickable node around the first node that [matches]. */
    private fun MainActivity.tap(matches: (SemanticsNode) -> Boolean) {
        var node: SemanticsNode? = nodes(screen()!!.requireView()).first(matches)
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun MainActivity.tapText(text: String) = tap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    private fun MainActivity.tapTag(tag: String) = tap { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    private fun overview(): MainActivity {
        val activity = startMain()
        this.activity = activity
        settleUntil("the overview's loans row") { activity.screen()?.view?.let { texts(it) }?.contains("Loans") == true }
        return activity
    }

    @Test
    fun theAccountStatementShowsTheAccountsSummary() {
        returningUser(null)
        val activity = overview()

        activity.tapText("Account statement")
        settleUntil("the statement screen") { activity.screen() is AccountStatementFragment }
        // The user's 100 EUR bank deposit of today, in the summary of today's statement.
        settleUntil("the statement's summary") { activity.shownTexts().any { it.contains("100") } }
    }

    /**
     * Overview, loans, manage portfolios (the loans screen's button), then the user's strategy: its row opens the
     * strategy overview, which shows its rows once its five loads are in (the menu's entries come with them); amounts
     * read with a no-break space after the currency sign.
     */
    private fun strategyOverview(): Pair<MainActivity, StrategyOverviewFragment> {
        returningUser(null)
        val token = backend.session.getSessionState().accessToken
        backend.server.call("POST", "v1/strategies/pritatec", mapOf("accountId" to backend.accountId(token), "targetAmount" to 50.0), token)
        val activity = overview()
        activity.tapText("Loans")
        settleUntil("the loans screen") { activity.screen()?.view?.let { texts(it) }?.contains("11.0%") == true }
        activity.tapTag("managePortfoliosButton")
        settleUntil("manage portfolios with the user's strategy") { activity.shownTexts().contains("Diversified") }
        activity.tapTag("strategy")
        settleUntil("the strategy overview") { activity.screen() is StrategyOverviewFragment }
        val overview = activity.screen() as StrategyOverviewFragment
        settleUntil("the strategy overview's rows") { overview.viewModel.viewState.menu.get().cashOutArgs != null && "€\u00A050.00" in activity.shownTexts() }
        return activity to overview
    }

    @Test
    fun aStrategyOpensFromManagePortfoliosOnItsOverview() {
        val (activity, _) = strategyOverview()
        // The title is the strategy's name.
        assertTrue(activity.shownTexts().toString(), "Diversified" in activity.shownTexts())
    }

    /** The sheet of type [T] over the overview, once its view is there. */
    private fun <T : DialogFragment> MainActivity.sheet(type: Class<T>): T {
        settleUntil("the ${type.simpleName}") { dialogOf(type)?.view != null }
        return dialogOf(type)!!
    }

    /** Types [amount] into the sheet's amount field and taps its action button (a [PreloaderButton]). */
    private fun submit(sheet: View, amount: String, button: PreloaderButton) {
        sheet.all().filterIsInstance<EditText>().first().setText(amount)
        val action = button.all().filterIsInstance<Button>().single()
        settleUntil("the typed amount") { action.isEnabled }
        action.performClick()
    }

    @Test
    fun theOverviewMenuChangesTheStrategysTarget() {
        val (activity, overview) = strategyOverview()
        overview.menuEntry("Change target")
        val sheet = activity.sheet(StrategyChangeTargetFragment::class.java)
        submit(sheet.requireView(), "80", DataBindingUtil.getBinding<StrategyChangeTargetBinding>(sheet.requireView())!!.saveButton)
        val strategy = backend.server.state.users.values.first().strategies.values.single()
        settleUntil("the new target on the server") { strategy.target == 80.0 }
        // The app takes the answer and closes the sheet: the test ends with no answer in flight.
        settleUntil("the sheet closed") { activity.dialogOf(StrategyChangeTargetFragment::class.java) == null }
    }

    @Test
    fun theOverviewMenuCashesOutOfTheStrategy() {
        val (activity, overview) = strategyOverview()
        overview.menuEntry("Cash out")
        val sheet = activity.sheet(StrategyCashOutFragment::class.java)
        submit(sheet.requireView(), "20", DataBindingUtil.getBinding<StrategyCashOutBinding>(sheet.requireView())!!.confirmButton)
        val strategy = backend.server.state.users.values.first().strategies.values.single()
        // The sheet closes once the app has the answer; the stand-in's cash-out (all its fields) is read under its lock.
        settleUntil("the sheet closed") { activity.dialogOf(StrategyCashOutFragment::class.java) == null }
        synchronized(backend.server.state) { assertEquals(20.0 to 30.0, strategy.cashedOut to strategy.invested) }
    }

    /** Overview, then the loans screen of a user whose strategy holds 50 EUR. */
    private fun loansScreen(): MainActivity {
        returningUser(null)
        val token = backend.session.getSessionState().accessToken
        backend.server.call("POST", "v1/strategies/pritatec", mapOf("accountId" to backend.accountId(token), "targetAmount" to 50.0), token)
        val activity = overview()
        activity.tapText("Loans")
        settleUntil("the loans screen") { activity.screen()?.view?.let { texts(it) }?.contains("11.0%") == true }
        return activity
    }

    @Test
    fun theLoansReturnsTabOpensTheMonthsReturnDetails() {
        val activity = loansScreen()
        activity.tapTag("loansReturnTab")
        settleUntil("the returns tab's month") { nodes(activity.screen()!!.requireView()).any { it.config.getOrNull(SemanticsProperties.TestTag) == "monthSelectedValue" } }
        activity.tapTag("monthSelectedValue")
        settleUntil("the return details") { activity.screen() is LoansReturnsDetailsFragment }
        // The month's returns per product, loans first (nothing earned yet).
        settleUntil("the month's returns") { activity.shownTexts().containsAll(listOf("loans", "€\u00A00.00")) }
    }
}
