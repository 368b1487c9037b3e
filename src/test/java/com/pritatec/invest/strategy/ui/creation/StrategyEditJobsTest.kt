package com.pritatec.invest.strategy.ui.creation

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import app.databinding.ActionBarBinding
import app.databinding.DetailRowBinding
import app.databinding.EditStepBinding
import app.invest.lendercompanies.LcSelectionFragment
import app.strategy2.DradaNorEditFragment
import com.finance.investing.pritatec.core.ui.MainActivity
import com.finance.investing.pritatec.start.AppJobTest
import com.finance.investing.pritatec.start.all
import com.finance.investing.pritatec.start.nodes
import com.finance.investing.pritatec.start.overviewScreen
import com.finance.investing.pritatec.start.settleUntil
import com.finance.investing.pritatec.start.tap
import com.finance.investing.pritatec.start.texts
import com.pritatec.invest.strategy.R
import com.pritatec.invest.strategy.ui.automated.edit.step.DradaNorEditStepFragment
import com.pritatec.invest.strategy.ui.overview.StrategyOverviewFragment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowPopupMenu
import org.junit.Test
import server.call

/** An automated strategy edited from its overview's edit sheet, against the backend stand-in. */
@Config(qualifiers = "w400dp-h2400dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class StrategyEditJobsTest : AppJobTest() {
    private var activity: MainActivity? = null

    private fun settleUntil(what: String, done: () -> Boolean) = settleUntil(what, { "${activity?.overviewScreen()}: ${activity?.overviewScreen()?.texts()}" }, done)

    /**
     * An automated strategy that invests with the first lender company: the lending companies step of its edit sheet
     * adds the second, and the saved strategy invests with both at the stand-in.
     */
    @Test
    fun theLenderCompaniesChangedFromTheEditSheetAreSaved() {
        returningUser(null)
        backend.storage.putBoolean("cas_creation_enabled_in_app", true)
        val token = backend.session.getSessionState().accessToken
        val lc1 = mapOf("lenderCompanyId" to "lc1", "loanStatuses" to emptyList<Any>(), "amortizationMethods" to emptyList<Any>(),
            "investmentStructure" to emptyList<Any>(), "loanTypes" to emptyList<Any>(), "pendingPaymentsStatuses" to emptyList<Any>(), "buyback" to emptyList<Any>())
        backend.server.call("POST", "v1/strategies", mapOf("name" to "First", "targetAmount" to 20.0, "currency" to "EUR", "diversify" to false,
            "claimsMinSingleInvestmentAmount" to 10.0, "claimsMaxSingleInvestmentAmount" to 20.0, "noteSeriesMinSingleInvestmentAmount" to 50.0,
            "noteSeriesMaxSingleInvestmentAmount" to 100.0, "minInterestRate" to 8.0, "maxInterestRate" to 16.0, "minRemainingLoanTerm" to 3,
            "maxRemainingLoanTerm" to 60, "lenderCompanyParameters" to listOf(lc1)), token)
        val activity = startMain().also { activity = it }
        settleUntil("the overview's loans row") { activity.overviewScreen()?.texts()?.contains("Loans") == true }
        tap(nodes(activity.overviewScreen()!!.requireView()).first { "Loans" in it.texts() })
        settleUntil("the loans screen") { activity.overviewScreen()?.texts()?.contains("11.0%") == true }
        tap(nodes(activity.overviewScreen()!!.requireView()).first { it.config.getOrNull(SemanticsProperties.TestTag) == "managePortfoliosButton" })
        settleUntil("manage portfolios with the strategy") { activity.overviewScreen()?.texts()?.contains("First") == true }
        tap(nodes(activity.overviewScreen()!!.requireView()).first { it.config.getOrNull(SemanticsProperties.TestTag) == "strategy" })
        settleUntil("the strategy overview's menu") { (activity.overviewScreen() as? StrategyOverviewFragment)?.viewModel?.viewState?.menu?.get()?.editArgs != null }
        val overview = activity.overviewScreen() as StrategyOverviewFragment
        overview.requireView().findViewById<View>(R.id.logoImage)!!.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        val entry = (0 until menu.size()).map { menu.getItem(it) }.first { it.title.toString().contains("Edit strategy") }
        entry.javaClass.getMethod("invoke").invoke(entry)

        settleUntil("the edit sheet's rows") {
            overview.childFragmentManager.fragments.filterIsInstance<DradaNorEditFragment>().firstOrNull()?.view?.let { "Lending companies" in texts(it) } == true
        }
        val sheet = overview.childFragmentManager.fragments.filterIsInstance<DradaNorEditFragment>().first()
        val row = sheet.requireView().all().first { it is TextView && it.text == "Lending companies" }
        DataBindingUtil.findBinding<DetailRowBinding>(row)!!.dividerView.performClick()
        fun step() = sheet.childFragmentManager.all().filterIsInstance<DradaNorEditStepFragment>().firstOrNull()
        fun lenders() = step()?.childFragmentManager?.all()?.filterIsInstance<LcSelectionFragment>()?.firstOrNull()?.view?.all().orEmpty()
        settleUntil("the lender companies' rows") { lenders().any { it is TextView && it.text == "Nordic Credit" } }
        val nordic = lenders().first { it is TextView && it.text == "Nordic Credit" }
        (nordic.parent as View).all().filterIsInstance<CheckBox>().single().performClick()
        DataBindingUtil.getBinding<EditStepBinding>(step()!!.requireView())!!.saveButton.performClick()
        settleUntil("two lender companies in the summary") { "2 lending companies selected" in texts(sheet.requireView()) }
        val save = DataBindingUtil.getBinding<ActionBarBinding>(sheet.requireView())!!.navigationText.all().filterIsInstance<Button>().single()
        settleUntil("the save button") { save.isEnabled }
        save.performClick()
        val strategy = backend.server.state.users.values.first().strategies.values.single()
        com.finance.investing.pritatec.start.settleUntil("both lender companies at the stand-in", { "${strategy.name} ${strategy.custom}" }) {
            (strategy.custom["lenderCompanyParameters"] as? List<*>)?.map { (it as Map<*, *>)["lenderCompanyId"] } == listOf("lc1", "lc2")
        }
    }
}
