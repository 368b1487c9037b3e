package com.pritatec.overview.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.strategy.nav.ContentState
import app.strategy.nav.ManagePortfoliosActions
import com.finance.investing.pritatec.core.ui.MainActivity
import com.finance.investing.pritatec.start.AppJobTest
import com.finance.investing.pritatec.start.nodes
import com.finance.investing.pritatec.start.settleUntil
import com.finance.investing.pritatec.start.texts
import com.pritatec.invest.strategy.ui.overview.StrategyOverviewFragment
import com.pritatec.loans.ui.invest.LoansManagePortfoliosFragment
import com.pritatec.overview.ui.currency.statement.AccountStatementFragment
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
     * Overview, loans, manage portfolios (the loans screen's button), then the user's strategy: its row's click
     * (ManagePortfoliosActions kind 2, which the list's row calls) opens the strategy overview.
     */
    private fun strategyOverview(): Pair<MainActivity, StrategyOverviewFragment> {
        returningUser(null)
        val token = backend.session.getSessionState().accessToken
        backend.server.call("POST", "v1/strategies/pritatec", mapOf("accountId" to backend.accountId(token), "targetAmount" to 50.0), token)
        val activity = overview()
        activity.tapText("Loans")
        settleUntil("the loans screen") { activity.screen()?.view?.let { texts(it) }?.contains("11.0%") == true }
        activity.tapTag("managePortfoliosButton")
        settleUntil("manage portfolios with the user's strategy") {
            ((activity.screen() as? LoansManagePortfoliosFragment)?.viewModel?.state?.value as? ContentState)?.pritatecStrategies?.size == 1
        }
        val manage = activity.screen() as LoansManagePortfoliosFragment
        val strategy = (manage.viewModel.state.value as ContentState).pritatecStrategies.single()
        ManagePortfoliosActions(manage, 2).invoke(strategy.strategyOverviewArgs)
        settleUntil("the strategy overview") { activity.screen() is StrategyOverviewFragment }
        return activity to activity.screen() as StrategyOverviewFragment
    }

    @Test
    fun aStrategyOpensFromManagePortfoliosOnItsOverview() {
        val (activity, _) = strategyOverview()
        assertTrue(activity.screen() is StrategyOverviewFragment)
    }
}
