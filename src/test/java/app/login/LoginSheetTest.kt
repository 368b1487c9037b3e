package app.login

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import api.ApiUrlProvider
import com.finance.investing.pritatec.core.ui.MainActivity
import com.pritatec.core.ui.pincode.OtpEditText
import com.pritatec.core.ui.pincode.keyboard.PinKeyboardView
import com.pritatec.login.auth.ui.login.LoginFragment
import com.pritatec.login.auth.ui.tutorial.TutorialActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import com.finance.investing.pritatec.start.AppJobTest
import com.finance.investing.pritatec.start.all
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import server.BackendState
import server.call
import server.registerWithDeposit
import java.time.Duration

/**
 * The login job as the tutorial's "Log in" opens it: App's graph injects the sheet and its login screen, the form
 * logs a registered user in against the backend stand-in, and the login graph goes on to the PIN setup; the PIN,
 * set and confirmed, leads to the biometry offer, and "Not now" opens the main screen. A user with SMS two-factor on
 * (the server's state) first enters the code the server texted.
 * (The tutorial's own screen stays undrawn, as Koin's Compose scope keeps the first Koin that a composition reads.)
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoginSheetTest : AppJobTest() {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    private lateinit var activity: TutorialActivity
    private lateinit var host: NavHostFragment

    /** Opens the tutorial's login sheet against the stand-in and submits the form for a registered user. */
    private fun logIn(email: String, password: String) {
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .forEach { Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority) }
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit()
            .putString(ApiUrlProvider.KEY_API_URL, "http://localhost:${server.port}/").commit()

        activity = Robolectric.buildActivity(TutorialActivity::class.java).create().start().resume().get()
        val sheet = PlaceholderFragment().also { it.show(activity.supportFragmentManager, null) }
        shadowOf(Looper.getMainLooper()).idle()
        host = sheet.childFragmentManager.fragments.single() as NavHostFragment
        val form = (host.childFragmentManager.primaryNavigationFragment as LoginFragment).requireView()
        form.findViewById<EditText>(R.id.email)!!.setText(email)
        form.findViewById<EditText>(R.id.password)!!.setText(password)
        form.findViewById<ViewGroup>(R.id.login_button)!!.getChildAt(0).performClick()
    }

    /** Runs the looper until the login graph shows [destination] (server answers come back on the IO thread in real time); its view. */
    private fun settleOn(destination: Int): View {
        repeat(300) {
            if (host.navController.currentDestination?.id != destination) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
        }
        assertEquals(destination, host.navController.currentDestination?.id)
        shadowOf(Looper.getMainLooper()).idle()
        return host.childFragmentManager.fragments.last().requireView()
    }

    @Test
    fun theLoginSheetLogsInSetsThePinAndOpensTheMainScreen() {
        server.registerWithDeposit("ann@example.com", "correct-horse", 100.0)
        logIn("ann@example.com", "correct-horse")

        listOf(R.id.pinCodeEnterFragment, R.id.pinCodeConfirmFragment).forEach { screen ->
            val keyboard = settleOn(screen).all().filterIsInstance<PinKeyboardView>().single()
            listOf(1, 2, 3, 4).forEach { keyboard.appendDigit(it) }
        }
        settleOn(R.id.biometryActivateFragment)
            .all().filterIsInstance<TextView>().single { it.text.toString() == app.getString(R.string.biometry_activate_not_now) }.performClick()

        val main = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
    }

    @Test
    fun aUserWithSmsTwoFactorEntersTheTextedCodeBeforeThePinSetup() {
        val token = server.registerWithDeposit("ann@example.com", "correct-horse", 100.0)
        fun textedCode() = server.state.outbox.last().substringAfterLast(' ')
        server.call("PUT", "v1/user/two-factor-authentication", mapOf("enable" to true, "phoneNumber" to "+37120000000"), token)
        server.call("POST", "v1/user/two-factor-authentication", mapOf("oneTimePassword" to textedCode()), token)
        logIn("ann@example.com", "correct-horse")

        settleOn(R.id.validateCodeFragment).all().filterIsInstance<EditText>().single().setText(textedCode())
        settleOn(R.id.pinCodeEnterFragment)
    }

    /** A user whose second factor is an authenticator app (the server's state) types [code] of the app's current one. */
    private fun logInWithAuthenticator(code: (String) -> String) {
        val key = "12345678901234567890".toByteArray()
        server.registerWithDeposit("ann@example.com", "correct-horse", 100.0)
        server.state.users.getValue("ann@example.com").authenticatorKey = key
        logIn("ann@example.com", "correct-horse")
        val screen = settleOn(R.id.multiFactorFragment)
        // The screen focuses its code field 200 ms after it shows; a user types the code after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        screen.all().filterIsInstance<OtpEditText>().single().setText(code(BackendState.totp(key, System.currentTimeMillis())))
    }

    @Test
    fun aUserWithAnAuthenticatorAppTypesItsCodeBeforeThePinSetup() {
        logInWithAuthenticator { it }
        settleOn(R.id.pinCodeEnterFragment)
    }

    @Test
    fun aWrongAuthenticatorCodeReturnsToTheLoginFormWithTheServersCause() {
        logInWithAuthenticator { if (it == "000000") "111111" else "000000" }
        settleOn(R.id.loginFragment)
        val popup = ShadowDialog.getLatestDialog().window!!.decorView
        assertEquals(true, popup.all().filterIsInstance<TextView>().any { it.text.toString() == "Invalid code" })
    }
}
