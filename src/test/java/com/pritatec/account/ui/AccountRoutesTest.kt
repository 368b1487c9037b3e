package com.pritatec.account.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.session.LoggedInBackend
import com.finance.investing.pritatec.R
import com.finance.investing.pritatec.core.App
import com.finance.investing.pritatec.core.ui.MainActivity
import com.finance.investing.pritatec.start.resetAppProcessState
import com.finance.investing.pritatec.start.returningUser
import com.pritatec.account.ui.information.PersonalInformationFragment
import com.pritatec.account.ui.legal.LegalFragment
import com.pritatec.account.ui.security.pin.confirm.ConfirmPinFragment
import com.pritatec.account.ui.security.pin.enter.NewPinFragment
import com.pritatec.account.ui.security.pin.existing.EnterExistingPinFragment
import com.pritatec.account.ui.settings.theme.ThemeFragment
import com.pritatec.core.ui.pincode.keyboard.PinKeyboardView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import theme.ThemeManager
import theme.ThemeMode
import java.time.Duration

/**
 * The Account tab's routes, through App's graph against the backend stand-in: each menu row opens its screen in the
 * tab's graph with the user's data; the PIN is changed through its three steps; the theme is chosen in settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AccountRoutesTest {
    private lateinit var app: App
    private lateinit var backend: LoggedInBackend
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        resetAppProcessState()
        app = RuntimeEnvironment.getApplication() as App
        backend = returningUser(app, null)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.bottomNav.selectedItemId = R.id.main_nav_account
        settleUntil("the account menu") { shown()?.view?.let { texts(it).contains("Ann") } == true }
    }

    @After
    fun stop() {
        backend.server.stop()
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

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The Account tab's top screen: the last fragment its NavHostFragment shows (a dialog over a screen comes last). */
    private fun shown(): Fragment? =
        activity.supportFragmentManager.findFragmentByTag("bottomNavigation#2")?.childFragmentManager?.fragments?.lastOrNull()

    private fun Fragment.root(): View? = (this as? DialogFragment)?.dialog?.window?.decorView ?: view

    /** Taps the row that shows [text] on the top screen (the nearest clickable view around the text). */
    private fun tap(text: String) {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var view = find(shown()!!.root()!!) ?: throw AssertionError("no row $text")
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    private inline fun <reified T : Fragment> open(text: String) {
        tap(text)
        settleUntil(T::class.java.simpleName) { shown() is T && shown()!!.root() != null }
    }

    private fun type(pin: String) {
        fun keyboard(view: View): PinKeyboardView? = when (view) {
            is PinKeyboardView -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { keyboard(view.getChildAt(it)) }
            else -> null
        }
        val keys = keyboard(shown()!!.root()!!)!!
        pin.forEach { keys.appendDigit(it.digitToInt()) }
    }

    @Test
    fun personalInformationShowsTheUsersDetails() {
        open<PersonalInformationFragment>("Personal information")
        settleUntil("the user's e-mail") { texts(shown()!!.requireView()).containsAll(listOf("Ann Lee", "ann@example.com")) }
    }

    @Test
    fun legalListsTheServersDocuments() {
        open<LegalFragment>("Legal")
        settleUntil("the documents") { texts(shown()!!.requireView()).containsAll(listOf("Terms and conditions", "Privacy policy")) }
    }

    @Test
    fun thePinIsChangedThroughItsThreeSteps() {
        backend.session.setPinCode("1234").blockingFirst()
        val oldKey = backend.authenticator.loadCredentials().privateKey

        open<com.pritatec.account.ui.security.SecurityFragment>("Security")
        open<EnterExistingPinFragment>("Change PIN")
        type("1234")
        settleUntil("the new PIN step") { shown() is NewPinFragment && shown()!!.root() != null }
        type("5678")
        settleUntil("the confirm step") { shown() is ConfirmPinFragment && shown()!!.root() != null }
        type("5678")
        settleUntil("the key kept under the new PIN") { backend.authenticator.loadCredentials().privateKey != oldKey }

        // The key now signs the server's PIN challenge with the new PIN.
        backend.session.changePin("5678", "5678").blockingAwait()
        assertNotEquals(oldKey, backend.authenticator.loadCredentials().privateKey)
    }

    @Test
    fun theThemeChosenInSettingsIsKept() {
        open<com.pritatec.account.ui.settings.SettingsFragment>("Settings and notification")
        open<ThemeFragment>("Theme")
        tap("Dark")
        val themes = app.appComponent.apiClient.get() as ThemeManager
        settleUntil("the dark theme") { themes.loadTheme() == ThemeMode.NIGHT }
        assertEquals(ThemeMode.NIGHT, themes.loadTheme())
    }
}
