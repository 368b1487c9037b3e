package com.pritatec.overview.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.finance.investing.pritatec.core.ui.MainActivity
import com.finance.investing.pritatec.start.AppJobTest
import com.finance.investing.pritatec.start.all
import com.finance.investing.pritatec.start.settleUntil
import com.pritatec.cash.ui.dashboard.MelviToDashboardFragment
import com.pritatec.etfs.ui.landing.TorraNoFragment
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.call

/**
 * The Overview tab's product tiles, through App's graph, the Overview navigation graph and the screens' injectors
 * against the backend stand-in: the ETF tile opens the ETF main screen, which routes a user with no ETF portfolio to
 * the ETF landing; the smart cash tile opens the smart cash main screen, which routes a user who has put money into
 * smart cash to its dashboard.
 */
@Config(qualifiers = "w400dp-h2400dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProductScreensTest : AppJobTest() {
    private fun nodes(view: View): List<SemanticsNode> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> view.run { measureAndLayoutForTest(); semanticsOwner.unmergedRootSemanticsNode.all() }
        view is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup && view !is ViewRootForTest -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> nodes(view).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
    }

    private fun MainActivity.screen(): Fragment? =
        (supportFragmentManager.findFragmentByTag("bottomNavigation#0") as NavHostFragment?)?.childFragmentManager?.primaryNavigationFragment

    private fun MainActivity.screenTexts(): List<String> = screen()?.view?.let { texts(it) }.orEmpty()

    /** Taps the clickable node around the first node that shows [text]. */
    private fun MainActivity.tapText(text: String) {
        var node: SemanticsNode? = nodes(screen()!!.requireView()).first { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun theEtfTileOpensTheEtfLandingForAUserWithNoEtfPortfolio() {
        returningUser(null)
        val activity = startMain()
        settleUntil("the overview's ETF tile") { activity.screenTexts().contains("ETFs") }

        activity.tapText("ETFs")
        settleUntil("the ETF landing") { activity.screen() is TorraNoFragment && activity.screenTexts().isNotEmpty() }
        println("ETF landing: " + activity.screenTexts())
    }

    @Test
    fun theSmartCashTileOpensTheDashboardOfAUserWithSmartCash() {
        returningUser(null)
        val token = backend.session.getSessionState().accessToken
        backend.server.call("POST", "v1/smart-cash/orders/deposit", mapOf("amount" to 40.0), token)
        val activity = startMain()
        settleUntil("the overview's smart cash tile") { activity.screenTexts().contains("Smart cash") }

        activity.tapText("Smart cash")
        settleUntil("the smart cash dashboard") { activity.screen() is MelviToDashboardFragment && activity.screenTexts().isNotEmpty() }
        println("Smart cash dashboard: " + activity.screenTexts())
    }
}
