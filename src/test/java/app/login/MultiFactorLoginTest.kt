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
import com.finance.investing.pritatec.core.App
import com.finance.investing.pritatec.core.ui.MainActivity
import com.finance.investing.pritatec.start.resetAppProcessState
import com.pritatec.core.ui.pincode.OtpEditText
import com.pritatec.core.ui.pincode.keyboard.PinKeyboardView
import com.pritatec.login.auth.ui.login.LoginFragment
import com.pritatec.login.auth.ui.tutorial.TutorialActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import server.BackendState
import server.registerWithDeposit
import java.time.Duration

/**
 * The login of a user whose second factor is an authenticator app (the server's state): the login sheet's form leads
 * to the one-time-code screen, the app's current code goes on to the PIN setup and, after the biometry offer, to the
 * main screen; a refused code takes the user back to the login form, which shows the server's cause.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MultiFactorLoginTest {
    private val server = BackendServer().start()
    private val key = "12345678901234567890".toByteArray()

    @After
    fun stop() {
        server.stop()
        resetAppProcessState()
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var activity: TutorialActivity
    private lateinit var host: NavHostFragment

    /** Registers a user with an authenticator app, opens the tutorial's login sheet and submits the form. */
    private fun logIn() {
        server.registerWithDeposit("ann@example.com", "correct-horse", 100.0)
        server.state.users.getValue("ann@example.com").authenticatorKey = key
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .forEach { Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority) }
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit()
            .putString(ApiUrlProvider.KEY_API_URL, "http://localhost:${server.port}/").commit()

        activity = Robolectric.buildActivity(TutorialActivity::class.java).create().start().resume().get()
        val sheet = PlaceholderFragment().also { it.show(activity.supportFragmentManager, null) }
        shadowOf(Looper.getMainLooper()).idle()
        host = sheet.childFragmentManager.fragments.single() as NavHostFragment
        val form = (host.childFragmentManager.primaryNavigationFragment as LoginFragment).requireView()
        form.findViewById<EditText>(R.id.email)!!.setText("ann@example.com")
        form.findViewById<EditText>(R.id.password)!!.setText("correct-horse")
        form.findViewById<ViewGroup>(R.id.login_button)!!.getChildAt(0).performClick()
    }

    /** Runs the looper until the login graph shows [destination] (server answers come back on the IO thread); its view. */
    private fun settleOn(destination: Int): View {
        repeat(100) {
            if (host.navController.currentDestination?.id != destination) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
        }
        assertEquals(destination, host.navController.currentDestination?.id)
        shadowOf(Looper.getMainLooper()).idle()
        return host.childFragmentManager.fragments.last().requireView()
    }

    private fun typeCode(code: String) =
        settleOn(R.id.multiFactorFragment).all().filterIsInstance<OtpEditText>().single().setText(code)

    @Test
    fun theAuthenticatorCodeLogsInAndTheSetupEndsOnTheMainScreen() {
        logIn()
        typeCode(BackendState.totp(key, System.currentTimeMillis()))

        listOf(R.id.pinCodeEnterFragment, R.id.pinCodeConfirmFragment).forEach { screen ->
            val keyboard = settleOn(screen).all().filterIsInstance<PinKeyboardView>().single()
            listOf(1, 2, 3, 4).forEach { keyboard.appendDigit(it) }
        }
        settleOn(R.id.biometryActivateFragment)
            .all().filterIsInstance<TextView>().single { it.text.toString() == app.getString(R.string.biometry_activate_not_now) }.performClick()

        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aWrongCodeReturnsToTheLoginFormWithTheServersCause() {
        logIn()
        val right = BackendState.totp(key, System.currentTimeMillis())
        typeCode(if (right == "000000") "111111" else "000000")

        settleOn(R.id.loginFragment)
        val popup = ShadowDialog.getLatestDialog().window!!.decorView
        assertEquals(true, popup.all().filterIsInstance<TextView>().any { it.text.toString() == "Invalid code" })
    }

    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
}
