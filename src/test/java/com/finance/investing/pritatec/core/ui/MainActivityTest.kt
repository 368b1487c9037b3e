package com.finance.investing.pritatec.core.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import app.session.LoggedInBackend
import com.finance.investing.pritatec.R
import com.finance.investing.pritatec.core.App
import com.finance.investing.pritatec.start.resetAppProcessState
import com.finance.investing.pritatec.start.returningUser
import com.pritatec.core.ui.pincode.keyboard.PinKeyboardView
import com.pritatec.login.auth.ui.WelcomeActivity
import com.pritatec.login.auth.ui.pincode.login.PinCodeLoginActivity
import com.pritatec.verification.flow.ui.VerificationFlowFragment
import com.pritatec.overview.ui.OverviewFragment
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/**
 * The returning user's start, through App's own graph against the backend stand-in: the PIN login opens the main
 * screen, whose three tabs show their start screens with the user's data.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainActivityTest {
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

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> view.semanticsOwner.unmergedRootSemanticsNode.all()
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The start screen of the selected tab: the shown fragment of its NavHostFragment. */
    private fun MainActivity.tabScreen(index: Int): Fragment? =
        supportFragmentManager.findFragmentByTag("bottomNavigation#$index")?.takeIf { it.isAdded && !it.isDetached }
            ?.childFragmentManager?.primaryNavigationFragment

    private fun MainActivity.shows(index: Int, text: String) =
        tabScreen(index)?.view?.let { view -> texts(view).any { it.contains(text) } } == true

    @Test
    fun theMainScreenOpensOnOverviewAndSwitchesToMoney() {
        backend = returningUser(app, null)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        settleUntil("the overview with the deposited cash") { activity.shows(0, "100.00") }
        assertTrue(activity.tabScreen(0) is OverviewFragment)

        activity.binding.bottomNav.selectedItemId = R.id.main_nav_money
        // The funds tab sends a user who is not verified yet on to the verification flow.
        settleUntil("the money tab") { activity.tabScreen(1) is VerificationFlowFragment }
        assertEquals(null, activity.tabScreen(0))

        activity.binding.bottomNav.selectedItemId = R.id.main_nav_account
        settleUntil("the account tab with the user's name") { activity.shows(2, "Ann") }
    }

    @Test
    fun theRightPinTakesAReturningUserFromTheWelcomeScreenToTheMainScreen() {
        backend = returningUser(app, "1234")

        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val pinScreen = shadowOf(welcome).nextStartedActivity
        assertEquals(PinCodeLoginActivity::class.java.name, pinScreen.component!!.className)

        val login = Robolectric.buildActivity(PinCodeLoginActivity::class.java, pinScreen).setup().get()
        val keyboard = login.findViewById<ViewGroup>(android.R.id.content)!!.findKeyboard()!!
        listOf(1, 2, 3, 4).forEach { keyboard.appendDigit(it) }
        settleUntil("the main screen") { shadowOf(login).peekNextStartedActivity() != null }

        val main = shadowOf(login).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(backend.session.getSessionState().accessToken.isNotEmpty())
    }

    private fun View.findKeyboard(): PinKeyboardView? = when (this) {
        is PinKeyboardView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findKeyboard() }
        else -> null
    }
}
