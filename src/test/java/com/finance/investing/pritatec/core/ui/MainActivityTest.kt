/*
 * Runs the app's start screens under Robolectric against the server held by AppJobTest's backend.
 * returningUser prepares the user, given a PIN or null; startMain opens MainActivity; settleUntil
 * waits, under a description, until its condition holds. tabScreen looks up a bottom-navigation
 * tab by tag and returns the primary navigation fragment inside it only while that tab is added
 * and attached, so a tab switched away from reads as null. Each test then checks shown texts or
 * the next started activity.
 */
package com.finance.investing.pritatec.core.ui

import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.finance.investing.pritatec.R
import com.finance.investing.pritatec.start.AppJobTest
import com.finance.investing.pritatec.start.all
import com.finance.investing.pritatec.start.settleUntil
import com.finance.investing.pritatec.start.texts
import com.pritatec.account.ui.removal.AccountRemovalActivity
import com.pritatec.core.ui.pincode.keyboard.PinKeyboardView
import com.pritatec.login.auth.ui.WelcomeActivity
import com.pritatec.login.auth.ui.pincode.login.PinCodeLoginActivity
import com.pritatec.verification.flow.ui.VerificationFlowFragment
import com.pritatec.overview.ui.OverviewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The returning user's start, through App's own graph against the backend stand-in: the PIN login opens the main
 * screen, whose three tabs show their start screens with the user's data (the overview also the server's notices);
 * an account removed at the server opens the account removal screen.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainActivityTest : AppJobTest() {
    /** The start screen of the selected tab: the shown fragment of its NavHostFragment. */
    private fun MainActivity.tabScreen(index: Int): Fragment? =
        supportFragmentManager.findFragmentByTag("bottomNavigation#$index")?.takeIf { it.isAdded && !it.isDetached }
            ?.childFragmentManager?.primaryNavigationFragment

    /**
     * True only when the tab's screen exists and one of its texts contains text; a missing screen
     * or missing texts give false, never null.
     */
    private fun MainActivity.shows(index: Int, text: String) = tabScreen(index)?.texts()?.any { it.contains(text) } == true

    @Test
    fun theMainScreenOpensOnOverviewAndSwitchesToMoney() {
        returningUser(null)
        val activity = startMain()

        settleUntil("the overview with the deposited cash") { activity.shows(0, "100.00") }
        assertTrue(activity.tabScreen(0) is OverviewFragment)

        activity.binding.bottomNav.selectedItemId = R.id.main_nav_money
        // The funds tab sends a user who is not verified yet on to the verification flow.
        settleUntil("the money tab") { activity.tabScreen(1) is VerificationFlowFragment }
        // After the switch to the money tab, the overview tab is detached or gone, so tabScreen(0)
        // is null.
        assertEquals(null, activity.tabScreen(0))

        activity.binding.bottomNav.selectedItemId = R.id.main_nav_account
        settleUntil("the account tab with the user's name") { activity.shows(2, "Ann") }
    }

    @Test
    fun theRightPinTakesAReturningUserFromTheWelcomeScreenToTheMainScreen() {
        returningUser("1234")

        // setup() runs create, start and resume, and idling the main looper lets the welcome
        // screen's pending work start the next activity.
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity takes the intent off the queue, whereas peekNextStartedActivity,
        // used below, leaves it in place.
        val pinScreen = shadowOf(welcome).nextStartedActivity
        assertEquals(PinCodeLoginActivity::class.java.name, pinScreen.component!!.className)

        // The PIN screen is built from the exact intent that the welcome screen started, so its
        // extras carry over.
        val login = Robolectric.buildActivity(PinCodeLoginActivity::class.java, pinScreen).setup().get()
        // Searches the whole content tree for the first PinKeyboardView and types 1, 2, 3, 4, the
        // same PIN given to returningUser.
        val keyboard = login.findViewById<ViewGroup>(android.R.id.content)!!.all().filterIsInstance<PinKeyboardView>().first()
        listOf(1, 2, 3, 4).forEach { keyboard.appendDigit(it) }
        settleUntil("the main screen") { shadowOf(login).peekNextStartedActivity() != null }

        val main = shadowOf(login).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // After the PIN login, the session must hold a non-empty access token.
        assertTrue(backend.session.getSessionState().accessToken.isNotEmpty())
    }

    @Test
    fun theOverviewShowsTheServersNoticeToAUserNotVerifiedYet() {
        returningUser(null)
        val activity = startMain()

        settleUntil("the verification notice", { activity.tabScreen(0)?.texts() }) { activity.shows(0, "Verify your identity") }
    }

    @Test
    fun anAccountRemovedAtTheServerOpensTheAccountRemovalScreen() {
        returningUser(null)
        // The flag is set on the server's only user before the main screen starts, so its first
        // load already sees the account as removed; single() fails if returningUser left any other
        // number of users.
        backend.server.state.users.values.single().removed = true
        val activity = startMain()

        settleUntil("the account removal screen") { shadowOf(activity).peekNextStartedActivity() != null }
        val removal = shadowOf(activity).nextStartedActivity
        assertEquals(AccountRemovalActivity::class.java.name, removal.component!!.className)
        // The removal screen is built from the intent the main screen started, and its title must
        // become one of its shown texts.
        val screen = Robolectric.buildActivity(AccountRemovalActivity::class.java, removal).setup().get()
        settleUntil("its title") { texts(screen.window.decorView).contains(app.getString(R.string.account_removal_title)) }
    }
}
