package com.pritatec.overview.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.finance.investing.pritatec.core.ui.MainActivity
import com.finance.investing.pritatec.start.AppJobTest
import com.finance.investing.pritatec.start.all
import com.finance.investing.pritatec.start.settleUntil
import com.pritatec.cash.ui.dashboard.MelviToDashboardFragment
import com.pritatec.etfs.ui.landing.TorraNoFragment
import com.pritatec.estate.ui.invest.available.RealEstateAvailableFragment
import com.pritatec.estate.ui.details.RealSoldaNexFragment
import com.pritatec.estate.ui.invest.RealEstateDepositFragment
import android.os.Looper
import org.robolectric.Shadows.shadowOf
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

    private fun MainActivity.host(): NavHostFragment? = supportFragmentManager.findFragmentByTag("bottomNavigation#0") as NavHostFragment?

    /** The top destination: the last dialog shown over the screen, else the screen. */
    private fun MainActivity.screen(): Fragment? = host()?.childFragmentManager?.fragments?.lastOrNull()

    private fun Fragment.root(): View? = (this as? DialogFragment)?.dialog?.window?.decorView ?: view

    private fun MainActivity.screenTexts(): List<String> = screen()?.root()?.let { texts(it) }.orEmpty()

    /** Taps the clickable node around the first node of the top destination that [matches]. */
    private fun MainActivity.tap(matches: (SemanticsNode) -> Boolean) {
        var node: SemanticsNode? = nodes(screen()!!.root()!!).first(matches)
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun MainActivity.tapText(text: String) = tap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    private fun MainActivity.tapTag(tag: String) = tap { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    private fun MainActivity.type(text: String) = nodes(screen()!!.root()!!).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))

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

    @Test
    fun realEstateGetStartedReachesTheOffersAndAnOffersDetails() {
        returningUser(null)
        val activity = startMain()
        settleUntil("the overview's real estate tile") { activity.screenTexts().contains("Real estate") }

        activity.tapText("Real estate")
        settleUntil("the real estate landing", { activity.screen() to activity.screenTexts() }) { activity.screenTexts().contains("Get started") }
        activity.tapText("Get started")
        settleUntil("the real estate offers", { activity.screen() to activity.screenTexts() }) { activity.screen() is RealEstateAvailableFragment && activity.screenTexts().contains("Rental apartment") }
        activity.tapText("Rental apartment")
        settleUntil("the offer's details", { activity.screen() to activity.screenTexts() }) { activity.screen() is RealSoldaNexFragment && activity.screenTexts().contains("Invest") }
    }
}
