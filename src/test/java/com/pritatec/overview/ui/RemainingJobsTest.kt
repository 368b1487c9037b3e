package com.pritatec.overview.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.OverviewItemBinding
import app.databinding.ProfitGraphBinding2
import app.prospectus.ProspectusFragment
import app.ui.adapters.DocsFragment
import app.webview.MobileWebBridge
import app.webview.SuitabilityWebComposeFragment
import com.finance.investing.pritatec.R
import com.finance.investing.pritatec.core.ui.MainActivity
import com.finance.investing.pritatec.start.AppJobTest
import com.finance.investing.pritatec.start.all
import com.finance.investing.pritatec.start.clickText
import com.finance.investing.pritatec.start.nodes
import com.finance.investing.pritatec.start.settleUntil
import com.finance.investing.pritatec.start.tap
import com.finance.investing.pritatec.start.texts
import com.github.mikephil.charting.charts.PieChart
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pritatec.account.ui.legal.LegalFragment
import com.pritatec.estate.ui.details.RealSoldaNexFragment
import com.pritatec.invest.strategy.ui.overview.StrategyOverviewFragment
import com.pritatec.invest.strategy.ui.overview.menuEntry
import com.pritatec.invest.strategy.ui.overview.profit.ProfitGraphView
import com.pritatec.login.auth.ui.WelcomeActivity
import com.pritatec.login.auth.ui.tutorial.TutorialActivity
import com.pritatec.money.ui.node
import com.pritatec.money.ui.screen
import com.pritatec.suitability.ui.web.SuitabilityWebFragment
import com.pritatec.update.ui.UpdateActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import server.assessed
import server.call

/**
 * Jobs that no other start-based test reaches, through App's graph against the backend stand-in: the suggested update
 * is offered before the login route; the Overview's currency switch shows the other account; the suitability web
 * assessment, completed on its page, lets the user invest in the real estate offer it was opened from; a strategy's
 * agreements (its overview's menu) open the lender companies' base prospectuses; a legal document opens its link.
 */
@Config(qualifiers = "w400dp-h2400dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class RemainingJobsTest : AppJobTest() {
    @After
    fun clearRemoteConfig() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
    }

    /** The Overview tab's top destination (a dialog over a screen comes last). */
    private fun MainActivity.top(): Fragment? =
        (supportFragmentManager.findFragmentByTag("bottomNavigation#0") as NavHostFragment?)?.childFragmentManager?.fragments?.lastOrNull()

    private fun Fragment.tagged(tag: String) = view != null && nodes(requireView()).any { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /** Taps the node of [fragment]'s screen that shows [text] or is tagged so. */
    private fun tapOn(fragment: Fragment, text: String) =
        tap(fragment.node { text in it.texts() || it.config.getOrNull(SemanticsProperties.TestTag) == text })

    @Test
    fun aSuggestedUpdateIsOfferedBeforeTheLoginRoute() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("update_version_force" to "1.0.0", "update_version_suggest" to "1.69.0"))
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val routes = generateSequence { shadowOf(welcome).nextStartedActivity }.toList()

        // The tutorial (no one logged in) with the update screen over it.
        assertEquals(listOf(TutorialActivity::class.java.name, UpdateActivity::class.java.name), routes.map { it.component!!.className })
        assertFalse(routes.last().getBooleanExtra("KEY_FORCE", true))
        val update = Robolectric.buildActivity(UpdateActivity::class.java, routes.last()).setup().get()
        assertTrue(texts(update.window.decorView).contains(app.getString(R.string.app__recommend_update_message)))
    }

    @Test
    fun theOverviewsCurrencySwitchShowsTheOtherAccount() {
        returningUser(null)
        backend.server.state.run { deposit(users.getValue("ann@example.com"), "USD", 250.0, "bank") }
        val activity = startMain()
        settleUntil("the account switch", { activity.screen<OverviewFragment>()?.texts() }) { activity.screen<OverviewFragment>()?.tagged("accountSwitch") == true }
        val overview = activity.screen<OverviewFragment>()!!
        tapOn(overview, "accountSwitch")
        val chooser = { overview.childFragmentManager.findFragmentByTag("CURRENCY_CHOOSER_DIALOG_FRAGMENT_TAG") as DialogFragment? }
        settleUntil("the currency chooser") { chooser()?.view != null }
        chooser()!!.requireView().clickText("USD")

        settleUntil("the USD account's value", { overview.texts() }) { overview.texts().any { "250" in it } }
        assertEquals("USD", overview.overviewViewModel.holder.account.selected.get()!!.currency)
    }

    /** The first real estate offer's details, from the Overview's tile, the landing's "Get started" and the offers. */
    private fun MainActivity.realEstateOffer() {
        for (text in listOf("Real estate", "Get started", "Rental apartment")) {
            settleUntil(text, { top()?.texts() }) { top()?.texts()?.contains(text) == true }
            tapOn(top()!!, text)
        }
        settleUntil("the offer", { top()?.texts() }) { top() is RealSoldaNexFragment }
    }

    /** A returning user's strategy, opened on its overview from the Overview's loans row and manage portfolios. */
    private fun strategyOverview(): MainActivity {
        // Frames follow the clock (AppJobTest.framesFollowTheClock, for these tests only): the overview's spinners, drawn
        // as soon as asked for, moved the clock on by minutes while its many answers came, up to the token's refresh.
        ShadowChoreographer.setPaused(true)
        returningUser(null)
        val token = backend.session.getSessionState().accessToken
        backend.server.call("POST", "v1/strategies/pritatec", mapOf("accountId" to backend.accountId(token), "targetAmount" to 50.0), token)
        val activity = startMain()
        for ((shown, next) in listOf("Loans" to "Loans", "11.0%" to "managePortfoliosButton", "Diversified" to "strategy")) {
            settleUntil(shown, { activity.top()?.texts() }) { activity.top()?.texts()?.contains(shown) == true }
            tapOn(activity.top()!!, next)
        }
        settleUntil("the strategy overview's menu") { (activity.top() as? StrategyOverviewFragment)?.viewModel?.viewState?.menu?.get()?.cashOutArgs != null }
        return activity
    }

    /** The views of the shown screen, its lists laid out first (Robolectric draws no frame after a list's update). */
    private fun MainActivity.laidOutViews(): List<View> {
        top()!!.requireView().all().filterIsInstance<RecyclerView>().forEach { list ->
            list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
            list.layout(list.left, list.top, list.right, list.bottom)
        }
        return top()!!.requireView().all()
    }

    @Test
    fun theStrategyOverviewShowsItsDistributionCharts() {
        val activity = strategyOverview()
        // Below the summary: the average interest rate, then the lending companies' and the other distributions' pie charts.
        settleUntil("the distribution charts", { activity.laidOutViews().map { it.javaClass.simpleName }.distinct() }) {
            activity.laidOutViews().filterIsInstance<PieChart>().any { it.data?.dataSet?.entries?.size == 3 }
        }
        assertTrue(activity.laidOutViews().any { it is TextView && it.text.toString() == "11.0%" })
    }

    @Test
    fun theStrategysProfitSwitchShowsItsMonthlyEarningsChart() {
        val activity = strategyOverview()
        val switch = { activity.laidOutViews().firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? OverviewItemBinding } }
        settleUntil("the details/profit switch") { switch() != null }
        switch()!!.secondaryText.performClick()
        val graph = { activity.laidOutViews().filterIsInstance<ProfitGraphView>().firstOrNull() }
        settleUntil("the monthly earnings chart", { graph()?.viewModel?.state?.run { "cache=${cache.get()} error=${errorVisible.get()}" } }) {
            graph()?.viewModel?.state?.model?.get() != null
        }
        // With no error the chart shows.
        settleUntil("the chart shown") { DataBindingUtil.findBinding<ProfitGraphBinding2>(graph()!!.getChildAt(0))!!.chartView.visibility == View.VISIBLE }
    }

    @Test
    fun theStrategysAgreementsOpenTheLenderCompaniesBaseProspectuses() {
        val activity = strategyOverview()
        (activity.top() as StrategyOverviewFragment).menuEntry("agreements")

        // The user has claims: the agreements list the cession agreements and the base prospectus.
        val docs = { activity.supportFragmentManager.all().filterIsInstance<DocsFragment>().firstOrNull() }
        settleUntil("the agreements", { docs()?.texts() }) { docs()?.texts()?.contains("Base prospectus") == true }
        docs()!!.requireView().clickText("Base prospectus")
        val sheet = { activity.supportFragmentManager.all().filterIsInstance<ProspectusFragment>().firstOrNull() }
        settleUntil("the lender companies' prospectuses", { sheet()?.texts() }) { sheet()?.texts()?.containsAll(listOf("Baltic Lending", "Nordic Credit")) == true }
    }

    @Test
    fun aLegalDocumentOpensItsLink() {
        returningUser(null)
        val activity = startMain()
        activity.binding.bottomNav.selectedItemId = R.id.main_nav_account
        val account = { activity.supportFragmentManager.findFragmentByTag("bottomNavigation#2")?.childFragmentManager?.fragments?.lastOrNull() }
        for ((screen, row) in listOf("the account menu" to "Legal", "the legal documents" to "Terms and conditions")) {
            settleUntil(screen, { account()?.texts() }) { account()?.texts()?.contains(row) == true }
            account()!!.requireView().clickText(row)
            if (row == "Legal") settleUntil("the legal screen") { account() is LegalFragment }
        }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString!!.startsWith("https://"))
    }

    @Test
    fun theSuitabilityAssessmentCompletedOnItsPageOpensTheRealEstateInvestment() {
        returningUser(null)
        val activity = startMain()
        activity.realEstateOffer()
        settleUntil("the offer's assessment button", { activity.top()?.texts() }) { (activity.top() as? RealSoldaNexFragment)?.tagged("suitabilityButton") == true }
        tapOn(activity.top()!!, "suitabilityButton")
        // The assessment's introduction, then its page.
        val intro = { activity.supportFragmentManager.all().filterIsInstance<SuitabilityWebComposeFragment>().firstOrNull() }
        settleUntil("the assessment's introduction") { intro()?.tagged("complete_assessment") == true }
        tapOn(intro()!!, "complete_assessment")
        val sheet = { activity.supportFragmentManager.all().filterIsInstance<SuitabilityWebFragment>().firstOrNull() }
        settleUntil("the assessment's page", { activity.supportFragmentManager.all() }) { sheet()?.view != null && shadowOf(sheet()!!.requireBinding().webView).lastLoadedUrl != null }

        // The page: the answers locked at the server, then the user picks real estate.
        backend.server.assessed("ann@example.com", listOf("b", "a", "a"))
        (shadowOf(sheet()!!.requireBinding().webView).getJavascriptInterface("MobileWebView") as MobileWebBridge).onInvestRealEstateClick()

        settleUntil("the offer's invest button", { activity.top()?.texts() }) { sheet() == null && (activity.top() as? RealSoldaNexFragment)?.tagged("investButton") == true }
    }
}
