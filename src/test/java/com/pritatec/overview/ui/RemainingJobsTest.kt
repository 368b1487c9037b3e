package com.pritatec.overview.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.webview.MobileWebBridge
import app.webview.SuitabilityWebComposeFragment
import com.finance.investing.pritatec.R
import com.finance.investing.pritatec.core.ui.MainActivity
import com.finance.investing.pritatec.start.AppJobTest
import com.finance.investing.pritatec.start.all
import com.finance.investing.pritatec.start.nodes
import com.finance.investing.pritatec.start.settleUntil
import com.finance.investing.pritatec.start.tap
import com.finance.investing.pritatec.start.texts
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pritatec.estate.ui.details.RealSoldaNexFragment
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
import server.call

/**
 * Jobs that no other start-based test reaches, through App's graph against the backend stand-in: the suggested update
 * is offered before the login route; the Overview's currency switch shows the other account; the suitability web
 * assessment, completed on its page, lets the user invest in the real estate offer it was opened from.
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
        var row: View = chooser()!!.requireView().all().first { it is TextView && it.text.toString() == "USD" }
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()

        settleUntil("the USD account's value", { overview.texts() }) { overview.texts().any { "250" in it } }
        assertEquals("USD", overview.overviewViewModel.holder.account.selected.get()!!.currency)
    }

    @Test
    fun theSuitabilityAssessmentCompletedOnItsPageOpensTheRealEstateInvestment() {
        returningUser(null)
        val activity = startMain()
        for ((shown, next) in listOf("Real estate" to "Real estate", "Get started" to "Get started", "Rental apartment" to "Rental apartment")) {
            settleUntil(shown, { activity.top()?.texts() }) { activity.top()?.texts()?.contains(shown) == true }
            tapOn(activity.top()!!, next)
        }
        settleUntil("the offer's assessment button", { activity.top()?.texts() }) { (activity.top() as? RealSoldaNexFragment)?.tagged("suitabilityButton") == true }
        tapOn(activity.top()!!, "suitabilityButton")
        // The assessment's introduction, then its page.
        val intro = { activity.supportFragmentManager.all().filterIsInstance<SuitabilityWebComposeFragment>().firstOrNull() }
        settleUntil("the assessment's introduction") { intro()?.tagged("complete_assessment") == true }
        tapOn(intro()!!, "complete_assessment")
        val sheet = { activity.supportFragmentManager.all().filterIsInstance<SuitabilityWebFragment>().firstOrNull() }
        settleUntil("the assessment's page", { activity.supportFragmentManager.all() }) { sheet()?.view != null && shadowOf(sheet()!!.requireBinding().webView).lastLoadedUrl != null }

        // The page: the answers locked at the server, then the user picks real estate.
        val token = backend.session.getSessionState().accessToken
        backend.server.call("PUT", "v1/user/suitability/survey/version", mapOf("answers" to mapOf("q1" to "b", "q2" to "a", "q3" to "a")), token)
        backend.server.call("PUT", "v1/user/suitability/survey/version/lock", emptyMap<String, Any>(), token)
        (shadowOf(sheet()!!.requireBinding().webView).getJavascriptInterface("MobileWebView") as MobileWebBridge).onInvestRealEstateClick()

        settleUntil("the offer's invest button", { activity.top()?.texts() }) { sheet() == null && (activity.top() as? RealSoldaNexFragment)?.tagged("investButton") == true }
    }
}
