package com.pritatec.invest.strategy.ui.creation

import android.widget.Button
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import app.databinding.StrategyCreationBinding
import com.finance.investing.pritatec.core.ui.MainActivity
import com.finance.investing.pritatec.start.AppJobTest
import com.finance.investing.pritatec.start.all
import com.finance.investing.pritatec.start.nodes
import com.finance.investing.pritatec.start.overviewScreen
import com.finance.investing.pritatec.start.settleUntil
import com.finance.investing.pritatec.start.tap
import com.finance.investing.pritatec.start.texts
import com.pritatec.invest.strategy.ui.overview.StrategyOverviewFragment
import com.pritatec.invest.strategy.ui.overview.menuEntry
import com.pritatec.loans.ui.never.LoansNeverInvestedFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import com.pritatec.loans.ui.invest.LoansManagePortfoliosFragment
import app.databinding.ActionBarBinding
import app.databinding.EditStepBinding
import android.widget.TextView
import app.databinding.DetailRowBinding
import com.pritatec.invest.strategy.ui.automated.edit.step.DradaNorEditStepFragment
import org.robolectric.shadows.ShadowDialog
import com.pritatec.invest.strategy.ui.overview.MenuModel
import server.call
import app.strategy2.DradaNorEditFragment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Strategies from the Overview tab, through App's graph, the Overview navigation graph and the screens' injectors
 * against the backend stand-in: a preset strategy created, a strategy stopped, an automated strategy edited.
 */
@Config(qualifiers = "w400dp-h2400dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class StrategyCreationJobsTest : AppJobTest() {
    override val framesFollowTheClock = true

    private var activity: MainActivity? = null

    private fun settleUntil(what: String, done: () -> Boolean) = settleUntil(what, { "${activity?.overviewScreen()}: ${activity?.overviewScreen()?.texts()}" }, done)

    private fun MainActivity.tap(matches: (SemanticsNode) -> Boolean) = tap(nodes(overviewScreen()!!.requireView()).first(matches))

    /** The Overview of a returning user whose loans suitability survey is done (the preset strategy is suitable). */
    private fun overview(): MainActivity {
        returningUser(null)
        backend.server.state.users.values.first().surveyLocked = true
        val activity = startMain().also { activity = it }
        settleUntil("the overview's loans row") { activity.overviewScreen()?.texts()?.contains("Loans") == true }
        return activity
    }

    /**
     * A user who never invested: the loans entry's never-invested screen offers the preset strategy; its target of
     * 200 EUR is created at the stand-in and the new strategy's overview shows.
     */
    @Test
    fun aPresetStrategyIsCreatedFromTheNeverInvestedLoansScreen() {
        val activity = overview()
        activity.tap { "Loans" in it.texts() }
        settleUntil("the never-invested screen's strategy") { (activity.overviewScreen() as? LoansNeverInvestedFragment)?.texts()?.contains("Diversified strategy") == true }
        activity.tap { it.config.getOrNull(SemanticsProperties.TestTag) == "Diversified strategy" }
        settleUntil("the strategy creation screen") { (activity.overviewScreen() as? StrategyCreationFragment)?.view != null }

        val binding = DataBindingUtil.getBinding<StrategyCreationBinding>(activity.overviewScreen()!!.requireView())!!
        binding.amountInput.all().filterIsInstance<EditText>().first().setText("200")
        val create = binding.submitButton.all().filterIsInstance<Button>().single()
        settleUntil("the typed target") { create.isEnabled }
        create.performClick()

        settleUntil("the new strategy's overview with its name") { (activity.overviewScreen() as? StrategyOverviewFragment)?.texts()?.contains("Diversified") == true }
        val strategy = backend.server.state.users.values.first().strategies.values.single()
        assertEquals(200.0, strategy.target, 0.0)
        assertEquals("diversified", strategy.type)
    }

    /**
     * Overview, loans, manage portfolios, then the strategy named [name] (the row's action) on its overview, once
     * [loaded] holds for the overview's menu.
     */
    private fun strategyOverview(name: String, loaded: (MenuModel) -> Boolean): StrategyOverviewFragment {
        val activity = startMain().also { activity = it }
        settleUntil("the overview's loans row") { activity.overviewScreen()?.texts()?.contains("Loans") == true }
        activity.tap { "Loans" in it.texts() }
        settleUntil("the loans screen") { activity.overviewScreen()?.texts()?.contains("11.0%") == true }
        activity.tap { it.config.getOrNull(SemanticsProperties.TestTag) == "managePortfoliosButton" }
        settleUntil("manage portfolios with the strategy") { activity.overviewScreen()?.texts()?.contains(name) == true }
        activity.tap { it.config.getOrNull(SemanticsProperties.TestTag) == "strategy" }
        settleUntil("the strategy overview's menu") { (activity.overviewScreen() as? StrategyOverviewFragment)?.viewModel?.viewState?.menu?.get()?.let(loaded) == true }
        return activity.overviewScreen() as StrategyOverviewFragment
    }

    /** A running preset strategy is stopped from its overview's menu (confirmed in its popup) at the stand-in. */
    @Test
    fun aStrategyIsStoppedFromItsOverview() {
        returningUser(null)
        val token = backend.session.getSessionState().accessToken
        backend.server.call("POST", "v1/strategies/pritatec", mapOf("accountId" to backend.accountId(token), "targetAmount" to 50.0), token)
        val overview = strategyOverview("Diversified") { it.stop }
        overview.menuEntry("Stop")
        ShadowDialog.getLatestDialog().window!!.decorView.all().first { it is Button && it.text == "Yes" }.performClick()
        val strategy = backend.server.state.users.values.first().strategies.values.single()
        settleUntil("the strategy stopped at the stand-in") { !strategy.enabled }
        settleUntil("the overview's menu offering to resume") { overview.viewModel.viewState.menu.get()?.resume == true }
    }

    /** An automated strategy named "First", as the creation flow posts it (DradaNorBody): per-loan amounts, rates, terms. */
    private fun automatedStrategy() {
        val token = backend.session.getSessionState().accessToken
        backend.server.call("POST", "v1/strategies", mapOf("name" to "First", "targetAmount" to 20.0, "currency" to "EUR", "diversify" to false,
            "claimsMinSingleInvestmentAmount" to 10.0, "claimsMaxSingleInvestmentAmount" to 20.0, "noteSeriesMinSingleInvestmentAmount" to 50.0,
            "noteSeriesMaxSingleInvestmentAmount" to 100.0, "minInterestRate" to 8.0, "maxInterestRate" to 16.0, "minRemainingLoanTerm" to 3,
            "maxRemainingLoanTerm" to 60, "lenderCompanyParameters" to emptyList<Any>()), token)
    }

    /** An automated strategy is deleted from its overview's menu (confirmed in its popup): gone at the stand-in, and the overview left. */
    @Test
    fun anAutomatedStrategyIsDeletedFromItsOverview() {
        returningUser(null)
        automatedStrategy()
        val overview = strategyOverview("First") { it.delete }
        overview.menuEntry("Delete")
        ShadowDialog.getLatestDialog().window!!.decorView.all().first { it is Button && it.text == "Yes" }.performClick()
        val user = backend.server.state.users.values.first()
        settleUntil("the strategy deleted at the stand-in") { user.strategies.isEmpty() }
        settleUntil("manage portfolios again") { activity?.overviewScreen() is LoansManagePortfoliosFragment }
    }

    /**
     * An automated strategy's overview, with in-app automated strategies on (the local override of the remote flag):
     * its menu's edit entry opens the edit sheet, whose name step renames the strategy at the stand-in.
     */
    @Test
    fun anAutomatedStrategyIsRenamedFromItsOverview() {
        returningUser(null)
        backend.storage.putBoolean("cas_creation_enabled_in_app", true)
        automatedStrategy()
        val overview = strategyOverview("First") { it.editArgs != null }
        overview.menuEntry("Edit strategy")
        settleUntil("the edit sheet") { overview.childFragmentManager.fragments.filterIsInstance<DradaNorEditFragment>().firstOrNull()?.view != null }
        val sheet = overview.childFragmentManager.fragments.filterIsInstance<DradaNorEditFragment>().first()
        settleUntil("the edit sheet's rows") { "Strategy name" in sheet.texts() }
        val nameRow = sheet.requireView().all().first { it is TextView && it.text == "Strategy name" }
        DataBindingUtil.findBinding<DetailRowBinding>(nameRow)!!.dividerView.performClick()
        settleUntil("the name step") { sheet.childFragmentManager.all().filterIsInstance<DradaNorEditStepFragment>().firstOrNull()?.view != null }
        val step = sheet.childFragmentManager.all().filterIsInstance<DradaNorEditStepFragment>().first()
        settleUntil("the name step's field") { step.view!!.all().any { it is EditText } }
        step.requireView().all().filterIsInstance<EditText>().first().setText("Holiday")
        DataBindingUtil.getBinding<EditStepBinding>(step.requireView())!!.saveButton.performClick()
        settleUntil("the new name in the summary") { "Holiday" in sheet.texts() }
        val save = DataBindingUtil.getBinding<ActionBarBinding>(sheet.requireView())!!.navigationText.all().filterIsInstance<Button>().single()
        settleUntil("the save button") { save.isEnabled }
        save.performClick()
        val strategy = backend.server.state.users.values.first().strategies.values.single()
        settleUntil("the new name at the stand-in") { strategy.name == "Holiday" }
        settleUntil("the edit sheet closed") { !sheet.isAdded }
    }
}
