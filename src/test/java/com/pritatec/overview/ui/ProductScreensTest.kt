package com.pritatec.overview.ui

import android.os.Looper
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
import app.session.LoggedInBackend
import com.finance.investing.pritatec.core.App
import com.finance.investing.pritatec.core.ui.MainActivity
import com.finance.investing.pritatec.start.resetAppProcessState
import com.finance.investing.pritatec.start.returningUser
import com.pritatec.cash.ui.dashboard.MelviToDashboardFragment
import com.pritatec.etfs.ui.landing.TorraNoFragment
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.call
import java.time.Duration

/**
 * The Overview tab's product tiles, through App's graph, the Overview navigation graph and the screens' injectors
 * against the backend stand-in: the ETF tile opens the ETF main screen, which routes a user with no ETF portfolio to
 * the ETF landing; the smart cash tile opens the smart cash main screen, which routes a user who has put money into
 * smart cash to its dashboard.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w400dp-h2400dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProductScreensTest {
    private lateinit var app: App
    private lateinit var backend: LoggedInBackend

    @Before
    fun start() {
        resetAppProcessState()
        app = RuntimeEnvironment.getApplication() as App
    }

    @After
    fun stop() {
        if (::backend.isInitialized) backend.server.stop()
        resetAppProcessState()
    }

    private fun settleUntil(what: String, done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("not reached: $what")
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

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
        backend = returningUser(app, null)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settleUntil("the overview's ETF tile") { activity.screenTexts().contains("ETFs") }

        activity.tapText("ETFs")
        settleUntil("the ETF landing") { activity.screen() is TorraNoFragment && activity.screenTexts().isNotEmpty() }
        println("ETF landing: " + activity.screenTexts())
    }

    @Test
    fun theSmartCashTileOpensTheDashboardOfAUserWithSmartCash() {
        backend = returningUser(app, null)
        val token = backend.session.getSessionState().accessToken
        backend.server.call("POST", "v1/smart-cash/orders/deposit", mapOf("amount" to 40.0), token)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settleUntil("the overview's smart cash tile") { activity.screenTexts().contains("Smart cash") }

        activity.tapText("Smart cash")
        settleUntil("the smart cash dashboard") { activity.screen() is MelviToDashboardFragment && activity.screenTexts().isNotEmpty() }
        println("Smart cash dashboard: " + activity.screenTexts())
    }
}
