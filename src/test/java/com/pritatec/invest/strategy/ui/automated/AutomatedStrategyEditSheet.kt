/*
 * Serves job tests that need an automated strategy's edit sheet. editSheet posts a strategy
 * straight to the backend for a returning user and starts the main activity. It then taps from the
 * Overview's loans through manage portfolios to the strategy overview, whose menu opens the sheet.
 * Each step waits with settleUntil until the next screen shows an expected text or state. The
 * started activity and the opened sheet stay in the two fields for the subclass's checks.
 */
package com.pritatec.invest.strategy.ui.automated

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.strategy2.DradaNorEditFragment
import com.finance.investing.pritatec.core.ui.MainActivity
import com.finance.investing.pritatec.start.AppJobTest
import com.finance.investing.pritatec.start.nodes
import com.finance.investing.pritatec.start.overviewScreen
import com.finance.investing.pritatec.start.settleUntil
import com.finance.investing.pritatec.start.tap
import com.finance.investing.pritatec.start.texts
import com.pritatec.invest.strategy.ui.overview.StrategyOverviewFragment
import com.pritatec.invest.strategy.ui.overview.menuEntry
import server.call

/** Opens an automated strategy's edit sheet from the start: the Overview's loans, manage portfolios, the strategy overview's menu. */
abstract class AutomatedStrategyEditSheet : AppJobTest() {
    override val framesFollowTheClock = true

    /**
     * Both fields stay null until editSheet has run.
     */
    protected var activity: MainActivity? = null
    protected var sheet: DradaNorEditFragment? = null

    /**
     * Every wait describes itself with the current overview screen and its texts, read anew each
     * time the description is built.
     */
    protected fun settleUntil(what: String, done: () -> Boolean) = settleUntil(what, { "${activity?.overviewScreen()}: ${activity?.overviewScreen()?.texts()}" }, done)

    /** Opens the edit sheet of an automated strategy that invests with the first lender company. */
    protected fun editSheet(): DradaNorEditFragment {
        returningUser(null)
        // The flag is stored before the activity starts.
        backend.storage.putBoolean("cas_creation_enabled_in_app", true)
        val lc1 = mapOf("lenderCompanyId" to "lc1", "loanStatuses" to emptyList<Any>(), "amortizationMethods" to emptyList<Any>(),
            "investmentStructure" to emptyList<Any>(), "loanTypes" to emptyList<Any>(), "pendingPaymentsStatuses" to emptyList<Any>(), "buyback" to emptyList<Any>())
        // The strategy is created at the server with the session's access token before the app
        // starts, so the screens below load it. Its single lender entry is lc1, with empty filter
        // lists.
        backend.server.call("POST", "v1/strategies", mapOf("name" to "First", "targetAmount" to 20.0, "currency" to "EUR", "diversify" to false,
            "claimsMinSingleInvestmentAmount" to 10.0, "claimsMaxSingleInvestmentAmount" to 20.0, "noteSeriesMinSingleInvestmentAmount" to 50.0,
            "noteSeriesMaxSingleInvestmentAmount" to 100.0, "minInterestRate" to 8.0, "maxInterestRate" to 16.0, "minRemainingLoanTerm" to 3,
            "maxRemainingLoanTerm" to 60, "lenderCompanyParameters" to listOf(lc1)), backend.session.getSessionState().accessToken)
        val activity = startMain().also { activity = it }
        settleUntil("the overview's loans row") { activity.overviewScreen()?.texts()?.contains("Loans") == true }
        tap(nodes(activity.overviewScreen()!!.requireView()).first { "Loans" in it.texts() })
        settleUntil("the loans screen") { activity.overviewScreen()?.texts()?.contains("11.0%") == true }
        tap(nodes(activity.overviewScreen()!!.requireView()).first { it.config.getOrNull(SemanticsProperties.TestTag) == "managePortfoliosButton" })
        // "First" is the name the strategy was posted with.
        settleUntil("manage portfolios with the strategy") { activity.overviewScreen()?.texts()?.contains("First") == true }
        tap(nodes(activity.overviewScreen()!!.requireView()).first { it.config.getOrNull(SemanticsProperties.TestTag) == "strategy" })
        // Waits until the menu state carries editArgs before the Edit strategy entry is picked.
        settleUntil("the strategy overview's menu") { (activity.overviewScreen() as? StrategyOverviewFragment)?.viewModel?.viewState?.menu?.get()?.editArgs != null }
        val overview = activity.overviewScreen() as StrategyOverviewFragment
        overview.menuEntry("Edit strategy")
        settleUntil("the edit sheet's rows") {
            // The sheet is a child fragment of the strategy overview and is looked up again on
            // each poll, so the field holds the latest find.
            sheet = overview.childFragmentManager.fragments.filterIsInstance<DradaNorEditFragment>().firstOrNull()
            sheet?.view?.let { "Lending companies" in texts(it) } == true
        }
        // Non-null once the wait has ended on its condition, which requires the sheet.
        return sheet!!
    }
}
