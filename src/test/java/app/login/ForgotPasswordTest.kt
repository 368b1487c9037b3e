/*
 * Drives the real login sheet in Robolectric. It creates each content provider the package
 * declares, starts TutorialActivity, shows the login sheet and idles the main looper so its
 * navigation host and form exist. It then clicks the "Forgot password?" text and checks the
 * browser intent the activity started.
 */
package app.login

import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.finance.investing.pritatec.start.AppJobTest
import com.finance.investing.pritatec.start.all
import com.pritatec.login.auth.ui.tutorial.TutorialActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** The login form's way out for a user without a password: "Forgot password?" opens the password reset web page. */
@LazyApplication(LazyApplication.LazyLoad.ON)
class ForgotPasswordTest : AppJobTest() {
    @Test
    fun forgotPasswordOpensTheResetPage() {
        // orEmpty covers a package that declares no providers; each one is set up by class name
        // and authority before the activity starts.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .forEach { Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority) }
        // Takes the activity through create, start and resume so the fragment manager can show a
        // dialog.
        val activity = Robolectric.buildActivity(TutorialActivity::class.java).create().start().resume().get()
        // show only commits the transaction; the looper idle below runs it.
        val sheet = PlaceholderFragment().also { it.show(activity.supportFragmentManager, null) }
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet's only child is its NavHostFragment; !! fails if no destination is primary
        // yet.
        val form = (sheet.childFragmentManager.fragments.single() as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
        // first throws if no TextView has exactly this text.
        form.requireView().all().first { it is TextView && it.text.toString() == "Forgot password?" }.performClick()

        // nextStartedActivity returns the most recent start and removes it from the queue.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The expected URL is read from the same string resource, so the test follows whatever
        // address it holds.
        assertEquals(app.getString(R.string.login_form_link_url), opened.dataString)
    }
}
