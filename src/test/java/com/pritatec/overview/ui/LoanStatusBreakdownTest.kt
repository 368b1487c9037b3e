package com.pritatec.overview.ui

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding4.ImageTextsBinding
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
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.call

/**
 * The loans screen's loan status pages, from the Overview against the backend stand-in: a status row opens the
 * breakdown of that status's investments in the portfolio.
 */
@Config(qualifiers = "w400dp-h2400dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoanStatusBreakdownTest : AppJobTest() {

    @Test
    fun aLoanStatusRowOpensThatStatussBreakdown() {
        returningUser(null)
        val token = backend.session.getSessionState().accessToken
        backend.server.call("POST", "v1/strategies/pritatec", mapOf("accountId" to backend.accountId(token), "targetAmount" to 50.0), token)
        val activity = startMain()
        val shown = { activity.overviewHost()!!.childFragmentManager.fragments.flatMap { f -> f.texts() + f.childFragmentManager.fragments.flatMap { it.texts() } } }
        settleUntil("the overview's loans row", shown) { activity.overviewScreen()?.texts()?.contains("Loans") == true }
        tap(nodes(activity.overviewScreen()!!.requireView()).first { "Loans" in it.texts() })
        settleUntil("the loans screen", shown) { activity.overviewScreen()?.texts()?.contains("11.0%") == true }
        tap(nodes(activity.overviewScreen()!!.requireView()).first { it.config.getOrNull(SemanticsProperties.TestTag) == "loanStatusLabel" })
        settleUntil("the loan status pages", shown) { activity.overviewScreen() is LoanStatusPagerFragment && "current" in shown() }

        val current = { activity.overviewScreen()!!.requireView().all().mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) }
            .filterIsInstance<ImageTextsBinding>().firstOrNull { it.firstText.text.toString() == "current" } }
        current()!!.root.performClick()
        settleUntil("the breakdown of the current loans", shown) { activity.overviewScreen() is StatsBreakdownPagerFragment }
        settleUntil("the lenders of the current loans", shown) { shown().any { it.contains("Baltic Lending") } }
    }
}
