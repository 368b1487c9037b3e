package com.pritatec.overview.ui

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.finance.investing.pritatec.core.ui.MainActivity
import com.finance.investing.pritatec.start.AppJobTest
import com.finance.investing.pritatec.start.nodes
import com.finance.investing.pritatec.start.settleUntil
import com.finance.investing.pritatec.start.tap
import com.finance.investing.pritatec.start.texts
import com.pritatec.invest.stats.ui.breakdown.pager.StatsBreakdownPagerFragment
import com.pritatec.loans.ui.LoansFragment
import com.pritatec.loans.ui.never.LoansNeverInvestedFragment
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.call

/**
 * The Overview tab's loans entry, through App's graph, the Overview navigation graph and the screens' injectors
 * against the backend stand-in: a user who never invested gets the never-invested screen (without the automated product
 * the assessment found unsuitable); one with a strategy gets the loans screen, whose interest-rate row opens the stats
 * breakdown of the portfolio's distributions.
 * (A tall screen: the Overview list composes only the rows it shows.)
 */
@Config(qualifiers = "w400dp-h2400dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class OverviewPortfolioJobsTest : AppJobTest() {
    private fun MainActivity.screen(): Fragment? =
        (supportFragmentManager.findFragmentByTag("bottomNavigation#0") as NavHostFragment?)?.childFragmentManager?.primaryNavigationFragment

    /** Taps the clickable node around the first node of the shown screen that [matches]. */
    private fun MainActivity.tap(matches: (SemanticsNode) -> Boolean) = tap(nodes(screen()!!.requireView()).first(matches))

    private fun MainActivity.tapText(text: String) = tap { n -> text in n.texts() }

    /** The texts of the shown screen and of the pages inside it. */
    private fun Fragment.allTexts(): List<String> = texts() + childFragmentManager.fragments.flatMap { it.allTexts() }

    private fun MainActivity.overviewWithLoans() = settleUntil("the overview's loans row") { screen()?.texts()?.contains("Loans") == true }

    @Test
    fun aUserWhoNeverInvestedOpensTheNeverInvestedLoansScreen() {
        returningUser(null)
        val activity = startMain()
        activity.overviewWithLoans()

        activity.tapText("Loans")
        settleUntil("the never-invested screen with the user's products") {
            (activity.screen() as? LoansNeverInvestedFragment)?.texts()?.contains("Manual investing") == true
        }
        // The stand-in's assessment found automated investing unsuitable: its product is left out.
        assertFalse("Automated investing" in activity.screen()!!.texts())
    }

    @Test
    fun theLoansInterestRateRowOpensTheStatsBreakdownOfThePortfolio() {
        returningUser(null)
        val token = backend.session.getSessionState().accessToken
        backend.server.call("POST", "v1/strategies/pritatec", mapOf("accountId" to backend.accountId(token), "targetAmount" to 50.0), token)
        val activity = startMain()
        activity.overviewWithLoans()

        activity.tapText("Loans")
        // The portfolio's average interest rate (the stand-in's 11 %) from /v2/accounts/{id}/portfolio/notes.
        settleUntil("the loans screen's investments") { (activity.screen() as? LoansFragment)?.texts()?.contains("11.0%") == true }
        activity.tap { it.config.getOrNull(SemanticsProperties.TestTag) == "interestRateValue" }
        settleUntil("the stats breakdown") { activity.screen() is StatsBreakdownPagerFragment }
        settleUntil("the lenders of the portfolio") { activity.screen()!!.allTexts().any { it.contains("Baltic Lending") } }
    }
}
