/*
 * Runs biometry set-up and biometric login end to end, with the key store from
 * AndroidKeyStoreStandIn installed and emptied around each test. biometryOffer starts its own
 * BackendServer, points the app's API URL at it, logs a user in on the tutorial's sheet and types
 * the PIN twice to reach the offer. The first two tests tap Activate there, then either complete
 * the prompt with touchSensor or cancel it. The other two use backend instead: one turns on the
 * Security switch, and one has a returning user, whose key pair is made beforehand, unlock at the
 * PIN login screen.
 */
package com.pritatec.core.ui.login.setup.biometry

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import api.ApiUrlProvider
import app.biometric.BiometricKeyRepository
import app.login.PlaceholderFragment
import com.finance.investing.pritatec.R
import com.finance.investing.pritatec.core.ui.MainActivity
import com.finance.investing.pritatec.start.AndroidKeyStoreStandIn
import com.finance.investing.pritatec.start.AppJobTest
import com.finance.investing.pritatec.start.all
import com.finance.investing.pritatec.start.settleUntil
import com.finance.investing.pritatec.start.touchSensor
import com.google.android.material.switchmaterial.SwitchMaterial
import com.pritatec.account.ui.security.SecurityFragment
import com.pritatec.core.ui.button.PreloaderButton
import com.pritatec.core.ui.pincode.keyboard.PinKeyboardView
import com.pritatec.login.auth.ui.WelcomeActivity
import com.pritatec.login.auth.ui.pincode.login.PinCodeLoginActivity
import com.pritatec.login.auth.ui.tutorial.TutorialActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowBiometricPrompt
import server.BackendServer
import server.registerWithDeposit
import java.security.KeyPair

/**
 * Biometry turned on, through App's graph against the backend stand-in, with the system's biometric prompt completed
 * as a recognised finger completes it: after the PIN setup the offer's "Activate" makes the biometric key pair in the
 * device's key store, sends its public key and opens the main screen (a cancelled prompt leads to the declined screen
 * instead); the Security switch turned on sends the key the same way; a returning user with a biometric key unlocks
 * at the PIN login screen through the prompt, which signs the server's challenge.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
class BiometryJobsTest : AppJobTest() {
    /**
     * Installs the key store and empties it before each test, so no biometric key is left over
     * from an earlier one.
     */
    @Before
    fun emptyKeyStore() = AndroidKeyStoreStandIn.run { install(); empty() }

    @After
    fun dropKeys() {
        AndroidKeyStoreStandIn.empty()
        // server is only set in biometryOffer; the check skips stopping it in tests that never
        // started one.
        if (::server.isInitialized) server.stop()
    }

    /**
     * The public key comes from the certificate stored under the alias; it is null when no key has
     * been made.
     */
    private fun storedPublicKey() = BiometricKeyRepository.getKeyStore().getCertificate("BIOMETRIC_KEY_NAME")?.publicKey

    private lateinit var server: BackendServer
    private lateinit var tutorial: TutorialActivity
    private lateinit var host: NavHostFragment

    /** A registered user logs in on the tutorial's login sheet and sets the PIN; the biometry offer's view. */
    private fun biometryOffer(): View {
        // This server is separate from backend; the tutorial flow below reaches it through the API
        // URL preference.
        server = BackendServer().start()
        server.registerWithDeposit("ann@example.com", "correct-horse", 100.0)
        // Each content provider the package declares is set up in Robolectric by its class name
        // and authority before the tutorial starts.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .forEach { Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority) }
        // The URL preference is committed before the activity is built, so the app talks to this
        // server's port from the start.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit()
            .putString(ApiUrlProvider.KEY_API_URL, "http://localhost:${server.port}/").commit()
        tutorial = Robolectric.buildActivity(TutorialActivity::class.java).create().start().resume().get()
        val sheet = PlaceholderFragment().also { it.show(tutorial.supportFragmentManager, null) }
        // Idling the main looper lets the sheet's fragments attach, so its single child is the
        // NavHostFragment.
        shadowOf(Looper.getMainLooper()).idle()
        host = sheet.childFragmentManager.fragments.single() as NavHostFragment
        val form = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        form.findViewById<EditText>(R.id.email)!!.setText("ann@example.com")
        form.findViewById<EditText>(R.id.password)!!.setText("correct-horse")
        // The login button's first child is the view that carries the click.
        form.findViewById<ViewGroup>(R.id.login_button)!!.getChildAt(0).performClick()
        // Destinations are visited in order; on each one the test waits until it is current and
        // its fragment has a view.
        listOf(R.id.pinCodeEnterFragment, R.id.pinCodeConfirmFragment, R.id.biometryActivateFragment).forEach { screen ->
            settleUntil("destination ${app.resources.getResourceEntryName(screen)}") {
                host.navController.currentDestination?.id == screen && host.childFragmentManager.fragments.lastOrNull()?.view != null
            }
            val keyboard = host.childFragmentManager.fragments.last().requireView().all().filterIsInstance<PinKeyboardView>().singleOrNull()
            // Only the PIN enter and confirm screens have a keyboard, so "1234" is typed twice; on
            // the biometry offer singleOrNull gives null and nothing is typed.
            keyboard?.let { keys -> listOf(1, 2, 3, 4).forEach { keys.appendDigit(it) } }
        }
        // The view of the last fragment, which after the loop is the biometry offer.
        return host.childFragmentManager.fragments.last().requireView()
    }

    private fun View.tapActivate() =
        all().filterIsInstance<PreloaderButton>().single().all().first { it.hasOnClickListeners() }.performClick()

    @Test
    fun biometryActivatedAfterThePinSetupSendsThePublicKeyAndOpensTheMainScreen() {
        biometryOffer().tapActivate()
        // Idling shows the system prompt before touchSensor completes it.
        shadowOf(Looper.getMainLooper()).idle()
        touchSensor(tutorial)

        settleUntil("the main screen") { shadowOf(tutorial).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(tutorial).nextStartedActivity.component!!.className)
        // The encoded public key at the server must match the one in the device's key store byte
        // for byte.
        assertArrayEquals(storedPublicKey()!!.encoded, server.state.users.getValue("ann@example.com").publicKeys["biometry"]!!.encoded)
    }

    @Test
    fun aCancelledPromptLeadsToTheDeclinedScreenWithoutAKey() {
        biometryOffer().tapActivate()
        shadowOf(Looper.getMainLooper()).idle()
        // Ends the current prompt session with the user-cancelled error instead of a recognised
        // finger.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BIOMETRIC_ERROR_USER_CANCELED, "Cancelled")

        settleUntil("the declined screen") { host.navController.currentDestination?.id == R.id.biometryDeclinedFragment }
        // Neither the server nor the key store holds a biometric key after the cancel.
        assertEquals(null, server.state.users.getValue("ann@example.com").publicKeys["biometry"])
        assertFalse(BiometricKeyRepository.getKeyStore().containsAlias("BIOMETRIC_KEY_NAME"))
    }

    @Test
    fun theSecuritySwitchTurnedOnSendsThePublicKey() {
        returningUser(null)
        val main = startMain()
        main.binding.bottomNav.selectedItemId = R.id.main_nav_account
        // A lambda rather than a value, so each call reads the tab's current fragments as screens
        // change.
        val tab = { main.supportFragmentManager.findFragmentByTag("bottomNavigation#2")!!.childFragmentManager }
        fun tapText(text: String) {
            var view: View = tab().fragments.last().requireView().all().first { it is TextView && it.text.toString() == text }
            // Climbs from the text to its nearest clickable ancestor, as tap does in the account
            // tests.
            while (!view.hasOnClickListeners()) view = view.parent as View
            view.performClick()
        }
        settleUntil("the account menu") { tab().fragments.lastOrNull()?.view?.all()?.any { it is TextView && it.text.toString() == "Security" } == true }
        tapText("Security")
        val title = "Log in with fingerprint or face"
        fun security(): Fragment = tab().fragments.single { it is SecurityFragment }
        // Waits until a SecurityFragment exists and its view shows the biometry row title.
        settleUntil("the biometry row") { tab().fragments.any { it is SecurityFragment && it.view?.all()?.any { v -> v is TextView && v.text.toString() == title } == true } }
        val label = security().requireView().all().first { it is TextView && it.text.toString() == title }
        // The switch sits beside the title in the same parent row.
        val switch = (label.parent as ViewGroup).all().filterIsInstance<SwitchMaterial>().single()
        switch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Completes the prompt that the switch opened.
        touchSensor(main)

        settleUntil("the key at the server") { backend.server.state.users.values.single().publicKeys["biometry"] != null }
        assertArrayEquals(storedPublicKey()!!.encoded, backend.server.state.users.values.single().publicKeys["biometry"]!!.encoded)
        // The switch turns on only after the key has reached the server.
        settleUntil("the switch on") { switch.isChecked }
    }

    @Test
    fun aReturningUserWithABiometricKeyLogsInThroughThePrompt() {
        // The returning user here has the PIN "1234".
        returningUser("1234")
        // The user turned biometry on earlier: the device keeps the key pair, the server its public key.
        val keys = backend.authenticator.biometryManager.getOrCreateKeyPair().blockingGet() as KeyPair
        // The public key is registered directly in the server's state, so that server can check
        // what the device signs.
        backend.server.state.users.values.single().publicKeys["biometry"] = keys.public

        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The login screen is built from the intent WelcomeActivity started, so it gets the same
        // extras as in the app.
        val login = Robolectric.buildActivity(PinCodeLoginActivity::class.java, shadowOf(welcome).nextStartedActivity).setup().get()
        val keyboard = login.findViewById<ViewGroup>(android.R.id.content)!!.all().filterIsInstance<PinKeyboardView>().first()
        // The biometry button must be shown and enabled, which here depends on the key set up
        // above.
        settleUntil("the biometric key offered") { keyboard.biometryBtn.isShown && keyboard.biometryBtn.isEnabled }
        keyboard.biometryBtn.performClick()
        settleUntil("the system's biometric prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        touchSensor(login)

        settleUntil("the main screen") { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }
}
