package com.pritatec.invest.strategy.ui.creation

import android.widget.Button
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.databinding.StrategyCreationBinding
import com.finance.investing.pritatec.core.ui.MainActivity
import com.finance.investing.pritatec.start.AppJobTest
import com.finance.investing.pritatec.start.all
import com.finance.investing.pritatec.start.nodes
import com.finance.investing.pritatec.start.settleUntil
import com.finance.investing.pritatec.start.tap
import com.finance.investing.pritatec.start.texts
import com.pritatec.invest.strategy.ui.overview.StrategyOverviewFragment
import com.pritatec.loans.ui.never.LoansNeverInvestedFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Strategy creation from the Overview tab, through App's graph, the Overview navigation graph and the screens'
 * injectors against the backend stand-in.
 */
@Config(qualifiers = "w400dp-h2400dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class StrategyCreationJobsTest : AppJobTest() {
    private var activity: MainActivity? = null

    private fun MainActivity.screen(): Fragment? =
        (supportFragmentManager.findFragmentByTag("bottomNavigation#0") as NavHostFragment?)?.childFragmentManager?.primaryNavigationFragment

    private fun settleUntil(what: String, done: () -> Boolean) = settleUntil(what, { "${activity?.screen()}: ${activity?.screen()?.texts()}" }, done)

    private fun MainActivity.tap(matches: (SemanticsNode) -> Boolean) = tap(nodes(screen()!!.requireView()).first(matches))

    /** The Overview of a returning user whose loans suitability survey is done (the preset strategy is suitable). */
    private fun overview(): MainActivity {
        returningUser(null)
        backend.server.state.users.values.first().surveyLocked = true
        val activity = startMain().also { activity = it }
        settleUntil("the overview's loans row") { activity.screen()?.texts()?.contains("Loans") == true }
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
        settleUntil("the never-invested screen's strategy") { (activity.screen() as? LoansNeverInvestedFragment)?.texts()?.contains("Strategy flow") == true }
        activity.tap { it.config.getOrNull(SemanticsProperties.TestTag) == "Strategy flow" }
        settleUntil("the strategy creation screen") { (activity.screen() as? StrategyCreationFragment)?.view != null }

        val binding = DataBindingUtil.getBinding<StrategyCreationBinding>(activity.screen()!!.requireView())!!
        binding.amountInput.all().filterIsInstance<EditText>().first().setText("200")
        val create = binding.submitButton.all().filterIsInstance<Button>().single()
        settleUntil("the typed target") { create.isEnabled }
        create.performClick()

        settleUntil("the new strategy's overview with its name") { (activity.screen() as? StrategyOverviewFragment)?.texts()?.contains("Diversified") == true }
        val strategy = backend.server.state.users.values.first().strategies.values.single()
        assertEquals(200.0, strategy.target, 0.0)
        assertEquals("diversified", strategy.type)
    }
}
