package com.pritatec.overview.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.session.LoggedInBackend
import app.strategy.nav.ContentState
import app.strategy.nav.ManagePortfoliosActions
import com.finance.investing.pritatec.core.App
import com.finance.investing.pritatec.core.ui.MainActivity
import com.finance.investing.pritatec.start.resetAppProcessState
import com.finance.investing.pritatec.start.returningUser
import com.pritatec.invest.strategy.ui.overview.StrategyOverviewFragment
import com.pritatec.loans.ui.invest.LoansManagePortfoliosFragment
import com.pritatec.overview.ui.currency.statement.AccountStatementFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.call
import java.time.Duration

/**
 * From the Overview tab, through App's graph, the Overview navigation graph and the screens' injectors against the
 * backend stand-in: the account statement with its summary; the loans screen's manage-portfolios list, whose strategy
 * opens the strategy overview, and that overview's change-target and cash-out routes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w400dp-h2400dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class StatementAndStrategyJobsTest {
    private lateinit var app: App
    private lateinit var backend: LoggedInBackend

    @Before
    fun start() {
        resetAppProcessState()
        app = RuntimeEnvironment.getApplication() as App
    }

    @After
    fun stop() {
        if (::backend.isInitialized) backend.server.stop()
        resetAppProcessState()
    }

    private var activity: MainActivity? = null

    private fun settleUntil(what: String, done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("not reached: $what (shown: ${activity?.screen()}: ${activity?.shownTexts()})")
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun nodes(view: View): List<SemanticsNode> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> view.semanticsOwner.unmergedRootSemanticsNode.all()
        view is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup && view !is ViewRootForTest -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> nodes(view).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
    }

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
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        this.activity = activity
        settleUntil("the overview's loans row") { activity.screen()?.view?.let { texts(it) }?.contains("Loans") == true }
        return activity
    }

    @Test
    fun theAccountStatementShowsTheAccountsSummary() {
        backend = returningUser(app, null)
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
        backend = returningUser(app, null)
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
