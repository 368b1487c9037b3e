package com.pritatec.login.auth.ui

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import api.ApiUrlProvider
import app.login.PlaceholderFragment
import com.finance.investing.pritatec.R
import com.finance.investing.pritatec.core.ui.MainActivity
import com.finance.investing.pritatec.start.AppJobTest
import com.finance.investing.pritatec.start.all
import com.finance.investing.pritatec.start.overviewScreen
import com.finance.investing.pritatec.start.settleUntil
import com.google.android.material.textfield.TextInputLayout
import com.pritatec.core.ui.button.PreloaderButton
import com.pritatec.core.ui.pincode.keyboard.PinKeyboardView
import com.pritatec.login.auth.ui.pincode.login.PinCodeLoginActivity
import com.pritatec.login.auth.ui.tutorial.TutorialActivity
import com.pritatec.money.ui.FundsTabFragment
import com.pritatec.money.ui.screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import server.registerWithDeposit
import signupflow.SignupFlowDialogFragment
import java.util.concurrent.TimeUnit

/**
 * The error paths of the login jobs from the program's start against the backend stand-in: a wrong password, an
 * e-mail that is invalid or already registered at sign-up, wrong PINs up to the server's limit, a session that expired
 * while the user was away, and a refresh of the access token that the server refuses in the middle of a session.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoginErrorsTest : AppJobTest() {
    /** The texts of the dialogs shown now (popups, sheets). */
    private fun dialogTexts(): List<String> = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .flatMap { it.window!!.decorView.all() }.filterIsInstance<TextView>().map { it.text.toString() }

    /** The tutorial over the stand-in [server], as a fresh install starts it. */
    private fun tutorial(server: BackendServer): TutorialActivity {
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit()
            .putString(ApiUrlProvider.KEY_API_URL, "http://localhost:${server.port}/").commit()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .forEach { Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority) }
        return Robolectric.buildActivity(TutorialActivity::class.java).create().start().resume().get()
    }

    @Test
    fun aWrongPasswordShowsTheServersErrorAndKeepsTheLoginForm() {
        val server = BackendServer().start()
        try {
            server.registerWithDeposit("ann@example.com", "correct-horse", 100.0)
            val sheet = PlaceholderFragment().also { it.show(tutorial(server).supportFragmentManager, null) }
            shadowOf(Looper.getMainLooper()).idle()
            val host = sheet.childFragmentManager.fragments.single() as NavHostFragment
            val form = host.childFragmentManager.primaryNavigationFragment!!.requireView()
            form.findViewById<EditText>(R.id.email)!!.setText("ann@example.com")
            form.findViewById<EditText>(R.id.password)!!.setText("wrong-horse")
            form.findViewById<ViewGroup>(R.id.login_button)!!.getChildAt(0).performClick()

            settleUntil("the server's error", ::dialogTexts) { "Wrong e-mail or password" in dialogTexts() }
            assertEquals(R.id.loginFragment, host.navController.currentDestination?.id)
        } finally {
            server.stop()
        }
    }

    @Test
    fun anInvalidEmailIsRefusedOnItsFieldAndARegisteredOneGetsTheServersError() {
        val server = BackendServer().start()
        try {
            server.registerWithDeposit("ann@example.com", "correct-horse", 100.0)
            SignupFlowDialogFragment().show(tutorial(server).supportFragmentManager, null)
            fun shown(): List<View> = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { it.window!!.decorView.all() }
            fun submit(email: String) {
                shown().filterIsInstance<EditText>().single { it.id == R.id.signupEmailInput }.setText(email)
                shown().filterIsInstance<PreloaderButton>().first { it.isShown }.all().filterIsInstance<Button>().single().performClick()
            }
            fun fieldError() = shown().filterIsInstance<TextInputLayout>().firstNotNullOfOrNull { it.error?.toString()?.takeIf(String::isNotEmpty) }
            settleUntil("the e-mail step") { shown().any { it.id == R.id.signupEmailInput } }

            submit("ann.example.com")
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(fieldError() != null)
            assertEquals(null, server.state.users["ann.example.com"])

            submit("ann@example.com")
            settleUntil("the server's error on the field", ::fieldError) { fieldError() == "This e-mail is already registered" }
            assertTrue(shown().any { it.id == R.id.signupEmailInput && it.isShown })
        } finally {
            server.stop()
        }
    }

    @Test
    fun wrongPinsCountDownAndTheLastEndsTheSessionAtTheWelcomeScreen() {
        returningUser("1234")
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val login = Robolectric.buildActivity(PinCodeLoginActivity::class.java, shadowOf(welcome).nextStartedActivity).setup().get()
        fun type(pin: String) {
            val keyboard = login.findViewById<ViewGroup>(android.R.id.content)!!.all().filterIsInstance<PinKeyboardView>().first()
            pin.forEach { keyboard.appendDigit(it - '0') }
        }

        type("1111")
        settleUntil("the first refusal", ::dialogTexts) { dialogTexts().any { it.contains("Attempts left: 2") } }
        ShadowDialog.getLatestDialog().dismiss()
        type("2222")
        settleUntil("the second refusal", ::dialogTexts) { dialogTexts().any { it.contains("Attempts left: 1") } }
        ShadowDialog.getLatestDialog().dismiss()
        type("3333")
        // The server drops the user's keys and sessions; the app logs out and its popup leads to the welcome screen.
        settleUntil("the logout popup", ::dialogTexts) { ShadowDialog.getLatestDialog()?.isShowing == true && backend.server.state.sessions.isEmpty() }
        // The session's end is no forced update: the popup's button is the only way on.
        assertEquals(null, shadowOf(login).peekNextStartedActivity())
        ShadowDialog.getLatestDialog().window!!.decorView.all().filterIsInstance<Button>().first { it.isShown }.performClick()
        val restart = shadowOf(login).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, restart.component!!.className)

        // The stored session is gone: the welcome screen now routes to the tutorial (e-mail login).
        val next = Robolectric.buildActivity(WelcomeActivity::class.java, restart).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TutorialActivity::class.java.name, shadowOf(next).nextStartedActivity.component!!.className)
    }

    @Test
    fun aSessionThatExpiredWhileAwayAsksForThePinWhichRenewsIt() {
        returningUser("1234")
        // The main screen comes back after 10 minutes away: the access token it kept is past the session's 9.
        val kept = backend.server.state.sessions.last().access
        backend.session.setAccessToken(kept)
        backend.storage.preferences.edit().putLong("KEY_TIMESTAMP", SystemClock.elapsedRealtime() - TimeUnit.MINUTES.toMillis(10)).commit()
        val main = startMain()
        settleUntil("the PIN screen") { shadowOf(main).peekNextStartedActivity() != null }
        val pinScreen = shadowOf(main).nextStartedActivity
        assertEquals(PinCodeLoginActivity::class.java.name, pinScreen.component!!.className)

        val login = Robolectric.buildActivity(PinCodeLoginActivity::class.java, pinScreen).setup().get()
        val keyboard = login.findViewById<ViewGroup>(android.R.id.content)!!.all().filterIsInstance<PinKeyboardView>().first()
        listOf(1, 2, 3, 4).forEach { keyboard.appendDigit(it) }
        settleUntil("the main screen again") { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertTrue(backend.session.getSessionState().let { !it.hasSessionExpired && it.accessToken != kept })
    }

    @Test
    fun aRefreshTheServerRefusesEndsTheSessionAtTheWelcomeScreenWithItsError() {
        returningUser(null)
        val activity = startMain()
        settleUntil("the overview") { activity.overviewScreen()?.view != null }
        // The session ends at the server (the user logged out elsewhere), and the access token is due for its refresh.
        // The overview's calls may still be at the stand-in, whose handlers read the sessions under its lock.
        synchronized(backend.server.state) { backend.server.state.sessions.clear() }
        backend.storage.preferences.edit().putLong("KEY_TIMESTAMP", SystemClock.elapsedRealtime() - TimeUnit.MINUTES.toMillis(6)).commit()

        activity.binding.bottomNav.selectedItemId = R.id.main_nav_money
        settleUntil("the welcome screen", { activity.screen<FundsTabFragment>() }) { shadowOf(activity).peekNextStartedActivity() != null }
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, restart.component!!.className)
        assertEquals(null, backend.authenticator.loadCredentials().refreshToken)
        Robolectric.buildActivity(WelcomeActivity::class.java, restart).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(app.getString(R.string.TechnicalErrorOccurred) in dialogTexts())
    }
}
