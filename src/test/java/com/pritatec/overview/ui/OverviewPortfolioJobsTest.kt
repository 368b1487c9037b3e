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
import com.finance.investing.pritatec.core.App
import com.finance.investing.pritatec.core.ui.MainActivity
import com.finance.investing.pritatec.start.resetAppProcessState
import com.finance.investing.pritatec.start.returningUser
import com.pritatec.invest.stats.ui.breakdown.pager.StatsBreakdownPagerFragment
import com.pritatec.loans.ui.LoansFragment
import com.pritatec.loans.ui.never.LoansNeverInvestedFragment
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
 * The Overview tab's loans entry, through App's graph, the Overview navigation graph and the screens' injectors
 * against the backend stand-in: a user who never invested gets the never-invested screen; one with a strategy gets
 * the loans screen, whose interest-rate row opens the stats breakdown of the portfolio's distributions.
 * (A tall screen: the Overview list composes only the rows it shows.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w400dp-h2400dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class OverviewPortfolioJobsTest {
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

    private fun settleUntil(what: String, done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("not reached: $what")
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

    private fun MainActivity.screen(): Fragment? =
        (supportFragmentManager.findFragmentByTag("bottomNavigation#0") as NavHostFragment?)?.childFragmentManager?.primaryNavigationFragment

    /** Taps the clickable node around the first node that [matches]. */
    private fun MainActivity.tap(matches: (SemanticsNode) -> Boolean) {
        var node: SemanticsNode? = nodes(screen()!!.requireView()).first(matches)
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun MainActivity.tapText(text: String) = tap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    /** The texts of the shown screen and of the pages inside it. */
    private fun Fragment.allTexts(): List<String> = view?.let { texts(it) }.orEmpty() + childFragmentManager.fragments.flatMap { it.allTexts() }

    @Test
    fun aUserWhoNeverInvestedOpensTheNeverInvestedLoansScreen() {
        backend = returningUser(app, null)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settleUntil("the overview's loans row") { activity.screen()?.view?.let { texts(it) }?.contains("Loans") == true }

        activity.tapText("Loans")
        settleUntil("the never-invested screen with the user's products") {
            (activity.screen() as? LoansNeverInvestedFragment)?.view?.let { texts(it) }?.contains("Manual investing") == true
        }
    }

    @Test
    fun theLoansInterestRateRowOpensTheStatsBreakdownOfThePortfolio() {
        backend = returningUser(app, null)
        val token = backend.session.getSessionState().accessToken
        backend.server.call("POST", "v1/strategies/pritatec", mapOf("accountId" to backend.accountId(token), "targetAmount" to 50.0), token)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settleUntil("the overview's loans row") { activity.screen()?.view?.let { texts(it) }?.contains("Loans") == true }

        activity.tapText("Loans")
        // The portfolio's average interest rate (the stand-in's 11 %) from /v2/accounts/{id}/portfolio/notes.
        settleUntil("the loans screen's investments") {
            (activity.screen() as? LoansFragment)?.view?.let { texts(it) }?.contains("11.0%") == true
        }
        activity.tap { it.config.getOrNull(SemanticsProperties.TestTag) == "interestRateValue" }
        settleUntil("the stats breakdown") { activity.screen() is StatsBreakdownPagerFragment }
        settleUntil("the lenders of the portfolio") { activity.screen()!!.allTexts().any { it.contains("Baltic Lending") } }
    }
}
