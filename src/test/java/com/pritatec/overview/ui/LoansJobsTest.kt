package com.pritatec.overview.ui

import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.binding4.ImageTextsBinding
import app.ui.compose.DiversificationScoreInfoFragment
import com.finance.investing.pritatec.R
import com.finance.investing.pritatec.core.ui.MainActivity
import com.finance.investing.pritatec.start.AppJobTest
import com.finance.investing.pritatec.start.all
import com.finance.investing.pritatec.start.nodes
import com.finance.investing.pritatec.start.overviewHost
import com.finance.investing.pritatec.start.overviewScreen
import com.finance.investing.pritatec.start.settleUntil
import com.finance.investing.pritatec.start.tap
import com.finance.investing.pritatec.start.texts
import com.pritatec.invest.stats.ui.breakdown.pager.StatsBreakdownPagerFragment
import com.pritatec.invest.stats.ui.loanStatus.pager.LoanStatusPagerFragment
import com.pritatec.loans.ui.ActionLoansToDiversificationScore
import com.pritatec.loans.ui.investments.diversification.DiversificationScoreArgs
import com.pritatec.loans.ui.investments.diversification.DiversificationScoreFragment
import com.pritatec.loans.ui.priority.ChangeLoansPriorityFragment
import com.pritatec.problem.payments.overdue.ui.cases.OverdueCaseFragment
import com.pritatec.problem.payments.pending.details.PendingPaymentDetailsFragment
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.Recovery
import server.call

/**
 * The loans screen's routes from the Overview tab, through App's graph, the Overview navigation graph and the screens'
 * injectors against the backend stand-in: a custom strategy's new priority saved from manage portfolios, the overdue
 * and pending payments rows, the loan status pages and a status's breakdown, and the diversification score.
 */
@Config(qualifiers = "w400dp-h2400dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoansJobsTest : AppJobTest() {
    private var activity: MainActivity? = null

    private fun settleUntil(what: String, done: () -> Boolean) =
        settleUntil(what, { "${activity?.overviewScreen()}: ${activity?.shownTexts()}" }, done)

    /** The shown screen's texts, with the texts of any dialog destination above it. */
    private fun MainActivity.shownTexts(): List<String> =
        overviewHost()?.childFragmentManager?.fragments.orEmpty().flatMap { f -> f.view?.let { texts(it) }.orEmpty() +
            ((f as? DialogFragment)?.dialog?.window?.decorView?.let { texts(it) }.orEmpty()) }

    private fun MainActivity.tapTag(tag: String) =
        tap(nodes(overviewScreen()!!.requireView()).first { it.config.getOrNull(SemanticsProperties.TestTag) == tag })

    /** A strategy of 50 EUR for the returning user. */
    private fun strategy(token: String) =
        backend.server.call("POST", "v1/strategies/pritatec", mapOf("accountId" to backend.accountId(token), "targetAmount" to 50.0), token)

    /** The loans screen (Overview, then its loans row) of the returning user, after [setUp] with its access token. */
    private fun loansScreen(setUp: (token: String) -> Unit = { strategy(it) }): MainActivity {
        returningUser(null)
        setUp(backend.session.getSessionState().accessToken)
        val activity = startMain()
        this.activity = activity
        settleUntil("the overview's loans row") { activity.overviewScreen()?.view?.let { texts(it) }?.contains("Loans") == true }
        tap(nodes(activity.overviewScreen()!!.requireView()).first { "Loans" in it.texts() })
        settleUntil("the loans screen") { activity.overviewScreen()?.view?.let { texts(it) }?.contains("11.0%") == true }
        return activity
    }

    @Test
    fun aCustomStrategysNewPriorityIsSavedAndReordersManagePortfolios() {
        val activity = loansScreen { token ->
            for (name in listOf("First", "Second")) backend.server.call("POST", "v1/strategies", mapOf("name" to name, "targetAmount" to 20.0), token)
        }
        activity.tapTag("managePortfoliosButton")
        settleUntil("manage portfolios with the user's strategies") { activity.shownTexts().containsAll(listOf("First", "Second")) }
        // The first strategy's change-priority button.
        activity.tapTag("priorityButton")
        val sheet = { activity.overviewHost()!!.childFragmentManager.fragments.filterIsInstance<ChangeLoansPriorityFragment>().firstOrNull() }
        settleUntil("the change-priority sheet's positions") { sheet()?.view?.let { texts(it) }?.containsAll(listOf("1", "2")) == true }
        val view = sheet()!!.requireView()
        val rows = view.all().filterIsInstance<RecyclerView>().single()
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { "2" in texts(it) }.performClick()
        view.all().filterIsInstance<TextView>().first { it.text == view.context.getString(R.string.change_loans_priority_toolbar_layout_resources_get) }
            .performClick()

        val strategies = backend.server.state.users.values.first().strategies.values
        settleUntil("the new priority on the server") { strategies.single { it.name == "First" }.priority == 2 }
        settleUntil("the sheet closed") { sheet() == null }
        // The reloaded list shows the second strategy first.
        settleUntil("the list in the new order") { activity.shownTexts().run { indexOf("Second") in 0 until indexOf("First") } }
    }

    /** A lender company in recovery: the overdue row lists its case, which opens, and its updates. */
    @Test
    fun theOverdueRowOpensALenderCompanysCaseInRecovery() {
        val activity = loansScreen { token ->
            strategy(token)
            backend.server.state.recoveries["lc1"] = Recovery("negotiation", mutableListOf(System.currentTimeMillis() to "Talks with the lender have started"))
        }
        activity.tapTag("loansOverdueLabel")
        settleUntil("the lender company's case") { "Baltic Lending" in activity.shownTexts() }
        tap(nodes(activity.overviewScreen()!!.requireView()).first { "Baltic Lending" in it.texts() })
        settleUntil("the case") { activity.overviewScreen() is OverdueCaseFragment && "See updates" in activity.shownTexts() }
        tap(nodes(activity.overviewScreen()!!.requireView()).first { "See updates" in it.texts() })
        settleUntil("the case's update") { activity.shownTexts().any { "Talks with the lender" in it } }
    }

    /** A lender company late with its payments: the pending payments row lists it, and its row opens its details. */
    @Test
    fun thePendingPaymentsRowListsALateLenderCompanyWithItsDetails() {
        val activity = loansScreen { token ->
            strategy(token)
            backend.server.state.latePayers += "lc1"
        }
        activity.tapTag("loansPendingPaymentsLabel")
        // A month's interest (11 %) on a third of the 50 EUR.
        settleUntil("the late lender company's row") { activity.shownTexts().containsAll(listOf("Baltic Lending", "€\u00A00.15")) }
        val rows = activity.overviewScreen()!!.requireView().all().filterIsInstance<RecyclerView>().first()
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { "Baltic Lending" in texts(it) }.performClick()
        settleUntil("the lender company's details") { activity.overviewScreen() is PendingPaymentDetailsFragment && "€\u00A00.15" in activity.shownTexts() }
    }

    /**
     * The score screen and its info sheet, opened as the loans screen's diversification row opens them (the row
     * shows only in builds whose variant is not production: InvestmentsTabMapper; AppConfig.variant is production).
     */
    @Test
    fun theDiversificationScoreOpensFromTheLoansScreenWithItsInfo() {
        val activity = loansScreen()
        val accountId = backend.accountId(backend.session.getSessionState().accessToken)
        activity.overviewHost()!!.navController.navigate(ActionLoansToDiversificationScore(DiversificationScoreArgs(accountId)))
        settleUntil("the score") { activity.overviewScreen() is DiversificationScoreFragment && nodes(activity.overviewScreen()!!.requireView()).any { it.config.getOrNull(SemanticsProperties.TestTag) == "score" } }
        activity.tapTag("infoButton")
        settleUntil("the info sheet") {
            activity.supportFragmentManager.fragments.filterIsInstance<DiversificationScoreInfoFragment>().any { it.dialog?.isShowing == true && it.view != null }
        }
    }

    /** The loans by repayment status, by amount and by count: the stand-in's loans are all current. */
    @Test
    fun theLoanStatusRowOpensTheStatusPagesAndAStatusItsBreakdown() {
        val activity = loansScreen()
        activity.tapTag("loanStatusLabel")
        settleUntil("the loan status pages") {
            activity.overviewScreen() is LoanStatusPagerFragment && activity.shownTexts().run { "current" in this && any { it.endsWith("50.00 (100.0%)") } && "1 (100.0%)" in this }
        }

        val current = activity.overviewScreen()!!.requireView().all().mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) }
            .filterIsInstance<ImageTextsBinding>().first { it.firstText.text.toString() == "current" }
        current.root.performClick()
        settleUntil("the lenders of the current loans") {
            activity.overviewScreen() is StatsBreakdownPagerFragment && activity.shownTexts().any { it.contains("Baltic Lending") }
        }
    }
}
