package app.login

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import android.view.ViewGroup
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import api.ApiUrlProvider
import com.finance.investing.pritatec.core.App
import com.pritatec.login.auth.ui.login.LoginFragment
import com.pritatec.login.auth.ui.tutorial.TutorialActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.finance.investing.pritatec.start.resetAppProcessState
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.BackendServer
import server.registerWithDeposit
import java.time.Duration

/**
 * The login job as the tutorial's "Log in" opens it: App's graph injects the sheet and its login screen, the form
 * logs a registered user in against the backend stand-in, and the login graph goes on to the PIN setup.
 * (A test on App. App starts Koin, TrustKit and WorkManager, which are reset after the test; the tutorial's own
 * screen stays undrawn, as Koin's Compose scope keeps the first Koin that a composition reads.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class LoginSheetTest {
    private val server = BackendServer().start()

    @After
    fun stop() {
        server.stop()
        resetAppProcessState()
    }

    @Test
    fun theLoginSheetLogsInAndGoesOnToThePinSetup() {
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .forEach { Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority) }
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit()
            .putString(ApiUrlProvider.KEY_API_URL, "http://localhost:${server.port}/").commit()
        server.registerWithDeposit("ann@example.com", "correct-horse", 100.0)

        val activity = Robolectric.buildActivity(TutorialActivity::class.java).create().start().resume().get()
        PlaceholderFragment().also { it.show(activity.supportFragmentManager, null) }.let { sheet ->
            shadowOf(Looper.getMainLooper()).idle()
            val host = sheet.childFragmentManager.fragments.single() as NavHostFragment
            val form = (host.childFragmentManager.primaryNavigationFragment as LoginFragment).requireView()
            form.findViewById<EditText>(R.id.email)!!.setText("ann@example.com")
            form.findViewById<EditText>(R.id.password)!!.setText("correct-horse")
            form.findViewById<ViewGroup>(R.id.login_button)!!.getChildAt(0).performClick()
            // The server answers on the IO thread; its result reaches the main looper in real time.
            repeat(100) {
                if (host.navController.currentDestination?.id == R.id.loginFragment) {
                    Thread.sleep(50)
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                }
            }
            assertEquals(R.id.pinCodeEnterFragment, host.navController.currentDestination?.id)
        }
    }
}
