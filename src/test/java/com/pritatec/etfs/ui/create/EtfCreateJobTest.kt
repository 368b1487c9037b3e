package com.pritatec.etfs.ui.create

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.finance.investing.pritatec.start.AppJobTest
import com.finance.investing.pritatec.start.nodes
import com.finance.investing.pritatec.start.overviewScreen
import com.finance.investing.pritatec.start.settleUntil
import com.finance.investing.pritatec.start.tap
import com.finance.investing.pritatec.start.texts
import com.pritatec.etfs.ui.dashboard.EtfsDashboardFragment
import com.pritatec.etfs.ui.landing.TorraNoFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.call

/**
 * ETF strategy creation from the start: a returning user who passed the suitability survey opens the Overview's ETF
 * tile; the landing's "Get started" opens the strategies, the most suitable one shown first, and creating it makes the
 * user's ETF portfolio at the backend stand-in and opens the portfolio's dashboard.
 */
@Config(qualifiers = "w400dp-h2400dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class EtfCreateJobTest : AppJobTest() {

    @Test
    fun theMostSuitableStrategyCreatesTheEtfPortfolio() {
        returningUser(null)
        val token = backend.session.getSessionState().accessToken
        backend.server.call("PUT", "v1/user/suitability/survey/version", mapOf("answers" to mapOf("q1" to "b", "q2" to "a", "q3" to "a")), token)
        backend.server.call("PUT", "v1/user/suitability/survey/version/lock", emptyMap<String, Any>(), token)
        val activity = startMain()
        val screen = { activity.overviewScreen() }
        val shown = { screen() to screen()?.view?.let { texts(it) } }
        fun tagged(tag: String): SemanticsNode? =
            screen()?.view?.let { nodes(it) }.orEmpty().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

        settleUntil("the overview's ETF tile", shown) { screen()?.view?.let { texts(it) }.orEmpty().contains("ETFs") }
        tap(nodes(screen()!!.requireView()).first { "ETFs" in it.texts() })
        settleUntil("the ETF landing", shown) { screen() is TorraNoFragment && tagged("getStartedButton") != null }
        tap(tagged("getStartedButton")!!)
        settleUntil("the strategies", shown) { screen() is EtfCreateFragment && tagged("createButton") != null }
        assertEquals(true, screen()?.view?.let { texts(it) }?.contains("Most suitable for you"))
        tap(tagged("createButton")!!)

        settleUntil("the new portfolio's dashboard", shown) { screen() is EtfsDashboardFragment }
        // All three suitability groups passed: the riskiest strategy is the most suitable.
        assertEquals("RISKY", backend.server.state.users.values.single().etfStrategy)
    }
}
