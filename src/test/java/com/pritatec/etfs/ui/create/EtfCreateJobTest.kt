package com.pritatec.etfs.ui.create

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.finance.investing.pritatec.core.ui.MainActivity
import com.finance.investing.pritatec.start.AppJobTest
import com.finance.investing.pritatec.start.nodes
import com.finance.investing.pritatec.start.overviewScreen
import com.finance.investing.pritatec.start.settleUntil
import com.finance.investing.pritatec.start.tap
import com.finance.investing.pritatec.start.texts
import com.pritatec.etfs.ui.dashboard.EtfsDashboardFragment
import com.pritatec.etfs.ui.landing.TorraNoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.call

/**
 * ETF strategy creation from the start: a returning user who passed the suitability survey opens the Overview's ETF
 * tile; the landing's "Get started" opens the strategies, the most suitable one shown first, and creating it makes the
 * user's ETF portfolio at the backend stand-in and opens the portfolio's dashboard. A creation the server refuses
 * closes the loading notice and leaves the strategies shown.
 */
@Config(qualifiers = "w400dp-h2400dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class EtfCreateJobTest : AppJobTest() {
    override val framesFollowTheClock = true

    private lateinit var activity: MainActivity

    private fun screen() = activity.overviewScreen()

    private fun shown() = screen() to screen()?.view?.let { texts(it) }

    private fun tagged(tag: String): SemanticsNode? =
        screen()?.view?.let { nodes(it) }.orEmpty().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    private fun user() = backend.server.state.users.values.single()

    /** A returning user with every suitability group passed, on the ETF strategies from the Overview's ETF tile. */
    private fun strategies() {
        returningUser(null)
        val token = backend.session.getSessionState().accessToken
        backend.server.call("PUT", "v1/user/suitability/survey/version", mapOf("answers" to mapOf("q1" to "b", "q2" to "a", "q3" to "a")), token)
        backend.server.call("PUT", "v1/user/suitability/survey/version/lock", emptyMap<String, Any>(), token)
        activity = startMain()
        settleUntil("the overview's ETF tile", ::shown) { screen()?.view?.let { texts(it) }.orEmpty().contains("ETFs") }
        tap(nodes(screen()!!.requireView()).first { "ETFs" in it.texts() })
        settleUntil("the ETF landing", ::shown) { screen() is TorraNoFragment && tagged("getStartedButton") != null }
        tap(tagged("getStartedButton")!!)
        settleUntil("the strategies", ::shown) { screen() is EtfCreateFragment && tagged("createButton") != null }
    }

    @Test
    fun theMostSuitableStrategyCreatesTheEtfPortfolio() {
        strategies()
        assertTrue(screen()!!.requireView().let { texts(it) }.contains("Most suitable for you"))
        tap(tagged("createButton")!!)

        settleUntil("the new portfolio's dashboard", ::shown) { screen() is EtfsDashboardFragment }
        // All three suitability groups passed: the riskiest strategy is the most suitable.
        assertEquals("RISKY", user().etfStrategy)
    }

    @Test
    fun aCreationTheServerRefusesClosesTheNoticeAndKeepsTheStrategies() {
        strategies()
        user().etfStrategy = "CONSERVATIVE"
        var noticeClosed = false
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f.javaClass.simpleName == "NoticeDialogFragment") noticeClosed = true
            }
        }, false)
        tap(tagged("createButton")!!)

        settleUntil("the loading notice closed", ::shown) { noticeClosed }
        assertTrue(screen() is EtfCreateFragment)
        assertEquals("CONSERVATIVE", user().etfStrategy)
    }
}
