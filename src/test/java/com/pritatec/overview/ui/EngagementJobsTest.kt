/*
 * Runs engagement flows of the app against backend.server and checks the effects both on the
 * server's state and in Robolectric's shadows. In these flows, Overview notices and campaigns open
 * their links and a dismissed notice is stored, a PIN login uploads the messaging token, and
 * screens open web pages carrying the session's access token. The sign-up's newsletter and
 * promo-code steps are covered too, as are a failing bank link and a delivered push notification.
 * Most tests start from returningUser and either MainActivity, through startMain or moneyTab, or
 * an activity built directly with Robolectric. Each step waits with settleUntil for the view or
 * server change it depends on, then acts on it by tapping Compose semantics nodes or clicking
 * Android views. The promo-code test alone starts its own BackendServer, points the app at it
 * through preferences, and stops it in a finally block.
 */
package com.pritatec.overview.ui

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.finance.investing.pritatec.R
import com.pritatec.core.ui.button.PreloaderButton
import com.pritatec.core.ui.login.setup.pincode.PinCodeEnterArgs
import com.pritatec.login.auth.ui.tutorial.TutorialActivity
import setup.PinCodePath
import signupflow.SignupFlowDialogFragment
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.fragment.app.DialogFragment
import com.pelleza.link.FastOpenPlaidLink
import com.pritatec.money.ui.depositPage
import com.pritatec.money.ui.deposit.plaid.PlaidLandingFragment
import com.pritatec.money.ui.moneyTab
import com.pritatec.money.ui.node
import com.pritatec.money.ui.pick
import com.pritatec.money.ui.verified
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import api.ApiUrlProvider
import com.pritatec.countries.ui.CountryInputView
import com.pritatec.data.common.model.CountryModel
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import app.webview2.WebViewDialogFragment
import com.finance.investing.pritatec.core.ui.MainActivity
import com.finance.investing.pritatec.start.AppJobTest
import com.finance.investing.pritatec.start.all
import com.finance.investing.pritatec.start.nodes
import com.finance.investing.pritatec.start.settleUntil
import com.finance.investing.pritatec.start.tap
import com.finance.investing.pritatec.start.texts
import com.google.firebase.messaging.FirebaseMessaging
import com.pritatec.core.ui.pincode.keyboard.PinKeyboardView
import com.pritatec.loans.ui.never.LoansNeverInvestedFragment
import com.pritatec.push.notifications.NotificationService
import com.pritatec.verification.flow.ui.web.UploadDocumentsWebFragment
import com.pritatec.login.auth.ui.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The engagement jobs from the program's start against the backend stand-in: the Overview's notices and campaigns
 * (their links open, a dismissed notice stays away), the push token's upload after a PIN login and a delivered push's
 * notification, the web pages that screens open with the web-app access token, the newsletter and promo-code steps of
 * the sign-up, and a bank link that fails.
 * (The tutorial's own screen is not drawn, as in LoginSheetTest: Koin's Compose scope keeps the first Koin a
 * composition reads, which a later test's App has closed.)
 */
@Config(qualifiers = "w400dp-h2400dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class EngagementJobsTest : AppJobTest() {
    /**
     * Among all the activity's fragments, this takes the first of type T that is resumed and has a
     * view, so fragments that are being left or not yet drawn are skipped.
     */
    private inline fun <reified T : Fragment> MainActivity.screen(): T? =
        supportFragmentManager.all().filterIsInstance<T>().firstOrNull { it.isResumed && it.view != null }

    /**
     * Taps the last semantics node whose texts include [text], which is the innermost match rather
     * than its container.
     */
    private fun tapText(fragment: Fragment, text: String) = tap(nodes(fragment.requireView()).last { text in it.texts() })

    /**
     * getValue throws if that user is absent, so a test must call returningUser first.
     */
    private fun user() = backend.server.state.users.getValue("ann@example.com")

    /**
     * texts() is a list of strings, so contains() needs a text exactly equal to [text], not a
     * substring.
     */
    private fun MainActivity.overviewShows(text: String) = screen<OverviewFragment>()?.texts()?.contains(text) == true

    /**
     * nextStartedActivity removes the intent from the shadow's queue, so each call checks a
     * different started activity, and each one must be a VIEW intent.
     */
    private fun MainActivity.opened(): Intent = shadowOf(this).nextStartedActivity.also { assertEquals(Intent.ACTION_VIEW, it.action) }

    @Test
    fun theOverviewsNoticeAndCampaignOpenTheirLinksAndADismissedNoticeStaysAway() {
        returningUser(null)
        // The notices are made dismissable unless they are of type "campaign", so of the two
        // posted below only the info notice can be dismissed.
        fun posted(id: String, type: String, title: String, button: Map<String, String>) = mapOf(
            "identifier" to id, "type" to type, "title" to title, "description" to "$title.", "dismissable" to (type != "campaign"),
            "buttons" to listOf(button), "pages" to listOf("overview"))
        user().notices += posted("statement", "info", "Your statement is ready", mapOf("type" to "link", "text" to "Open statement", "url" to "https://example.com/statement"))
        // The campaign's button carries the "open_link" action, and the test opens the campaign by
        // tapping its title.
        user().notices += posted("summer", "campaign", "Summer bonus", mapOf("type" to "link", "text" to "More", "url" to "https://example.com/summer", "action" to "open_link"))
        val activity = startMain()
        settleUntil("the notice and the campaign", { activity.screen<OverviewFragment>()?.texts() }) {
            activity.overviewShows("Your statement is ready") && activity.overviewShows("Summer bonus")
        }

        tapText(activity.screen<OverviewFragment>()!!, "Open statement")
        assertEquals("https://example.com/statement", activity.opened().dataString)
        tapText(activity.screen<OverviewFragment>()!!, "Summer bonus")
        assertEquals("https://example.com/summer", activity.opened().dataString)

        // Only the info notice is dismissable, so the single "Dismiss" control removes it while
        // the campaign stays.
        tapText(activity.screen<OverviewFragment>()!!, "Dismiss")
        settleUntil("the dismissed notice gone") { !activity.overviewShows("Your statement is ready") && activity.overviewShows("Summer bonus") }
        // The dismissed identifier is stored in the app's storage under "KEY_DISMISSED_IDS", which
        // is what keeps the notice away after the server keeps sending it.
        assertEquals(setOf("statement"), backend.storage.getStringSet("KEY_DISMISSED_IDS", emptySet()))
    }

    @Test
    fun aPinLoginUploadsTheInstallsMessagingToken() {
        // The returning user has the PIN "1234", which is the one the keyboard types below.
        returningUser("1234")
        // The device is online: Robolectric's network is connected but not validated, which WorkManager's CONNECTED asks.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // Both capabilities are added to the active network because, as the comment above says,
        // the connected-but-not-validated default does not satisfy WorkManager's CONNECTED
        // constraint.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // peekNextStartedActivity leaves the intent queued, so it can be read twice on the next
        // line: once for the class name and once, consumed, as the launch intent with its extras.
        settleUntil("the PIN screen") { shadowOf(welcome).peekNextStartedActivity() != null }
        val login = Robolectric.buildActivity(Class.forName(shadowOf(welcome).peekNextStartedActivity().component!!.className)
            .asSubclass(android.app.Activity::class.java), shadowOf(welcome).nextStartedActivity).setup().get()
        // The PIN keyboard is found by walking the whole content view, since only its type is
        // known.
        val keyboard = login.findViewById<ViewGroup>(android.R.id.content)!!.all().filterIsInstance<PinKeyboardView>().first()
        listOf(1, 2, 3, 4).forEach { keyboard.appendDigit(it) }

        // WorkManager runs the upload that the login queued (no token given: the install's current one).
        settleUntil("the messaging token at the stand-in") { user().pushTokens.isNotEmpty() }
        // The upload used the install's current messaging token, because the login queued it
        // without a token.
        assertEquals(setOf(FirebaseMessaging.getInstance().token.result), user().pushTokens)
    }

    @Test
    fun theLoansManualInvestingCardOpensItsWebPageWithTheWebAppToken() {
        returningUser(null)
        val activity = startMain()
        settleUntil("the overview's loans row") { activity.overviewShows("Loans") }
        tapText(activity.screen<OverviewFragment>()!!, "Loans")
        // The card is a Compose node tagged "Manual investing", so the wait goes on until the
        // fragment's semantics tree contains it.
        settleUntil("the manual investing card", { activity.supportFragmentManager.all() }) {
            activity.screen<LoansNeverInvestedFragment>()?.view?.let { v -> nodes(v).any { it.config.getOrNull(SemanticsProperties.TestTag) == "Manual investing" } } == true
        }
        tap(nodes(activity.screen<LoansNeverInvestedFragment>()!!.requireView()).first { it.config.getOrNull(SemanticsProperties.TestTag) == "Manual investing" })

        // The web dialog asks the stand-in for the web app's token and opens the page with it.
        settleUntil("the page opened", { activity.supportFragmentManager.all() }) { shadowOf(activity).peekNextStartedActivity() != null }
        // Only the start of the opened data string is checked, against the session's access token.
        assertTrue(activity.opened().dataString!!.startsWith(backend.session.getSessionState().accessToken))
        // No WebViewDialogFragment is still added once the page has been handed to another
        // activity.
        assertEquals(null, activity.supportFragmentManager.all().filterIsInstance<WebViewDialogFragment>().firstOrNull { it.isAdded })
    }
    @Test
    fun aNewUserAfterThePinSetupSignsUpForTheNewsletterAndReachesTheMainScreen() {
        returningUser(null)
        // Every content provider the package declares is registered with Robolectric, so code that
        // reaches them during the sign-up finds them.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .forEach { Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority) }
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java).create().start().resume().get()
        // The sign-up dialog at its last step: the legal step's success leads to the PIN setup on the newsletter path.
        val flow = SignupFlowDialogFragment().also { it.show(tutorial.supportFragmentManager, null) }
        // Idling lets the dialog's fragment transaction run, so its NavHostFragment exists when
        // single() is called on the next line.
        shadowOf(Looper.getMainLooper()).idle()
        val host = flow.childFragmentManager.fragments.single() as NavHostFragment
        // Navigating straight to the PIN entry with the NEWSLETTER path skips the earlier sign-up
        // steps and puts the flow on the branch that ends at the newsletter screen.
        host.navController.navigate(R.id.pinCodeEnterFragment, bundleOf("args" to PinCodeEnterArgs(PinCodePath.NEWSLETTER)))
        // screen() waits for the nav controller to reach [destination] and idles so the fragment
        // transaction commits. Only then is the last child fragment the new destination, whose
        // view it returns.
        fun screen(destination: Int): View {
            settleUntil("destination $destination", { host.navController.currentDestination }) { host.navController.currentDestination?.id == destination }
            shadowOf(Looper.getMainLooper()).idle()
            return host.childFragmentManager.fragments.last().requireView()
        }
        // The same four digits are typed on the enter and confirm screens, so the two PINs match.
        listOf(R.id.pinCodeEnterFragment, R.id.pinCodeConfirmFragment).forEach { pin ->
            val keyboard = screen(pin).all().filterIsInstance<PinKeyboardView>().single()
            listOf(1, 2, 3, 4).forEach { keyboard.appendDigit(it) }
        }
        // "Not now" on the biometry offer moves on without enabling biometry.
        screen(R.id.biometryActivateFragment).all().filterIsInstance<TextView>()
            .single { it.text.toString() == app.getString(R.string.biometry_activate_not_now) }.performClick()

        // PreloaderButton wraps exactly one Button, and the click goes to that inner Button.
        screen(R.id.newsLetterFragment).all().filterIsInstance<PreloaderButton>().single().all().filterIsInstance<Button>().single().performClick()
        settleUntil("the main screen") { shadowOf(tutorial).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(tutorial).nextStartedActivity.component!!.className)
        // Signing up shows in the server's profile of the user as isSignUpForNewsletter = true.
        assertEquals(true, user().profile["isSignUpForNewsletter"])
    }
    @Test
    fun aNewUserAskedForAProofOfResidenceOpensTheUploadPageWithTheWebAppToken() {
        returningUser(null)
        // A user who has not deposited yet, whom the back office asked for a proof of residence.
        user().accounts.values.forEach { it.transactions.clear(); it.balance = 0.0 }
        user().proofOfResidenceRequested = true
        val activity = startMain()
        val upload = "welcome_verification_upload_documents_button"
        settleUntil("the upload documents card", { activity.screen<OverviewFragment>()?.texts() }) {
            activity.screen<OverviewFragment>()?.view?.let { v -> nodes(v).any { it.config.getOrNull(SemanticsProperties.TestTag) == upload } } == true
        }
        tap(nodes(activity.screen<OverviewFragment>()!!.requireView()).first { it.config.getOrNull(SemanticsProperties.TestTag) == upload })

        // The upload page loads in the screen's web view with the web app's token.
        settleUntil("the upload page", { activity.supportFragmentManager.all() }) {
            // The wait ends once the screen's WebView has loaded any URL, which is then compared
            // exactly below.
            activity.screen<UploadDocumentsWebFragment>()?.view?.all()?.filterIsInstance<WebView>()?.any { shadowOf(it).lastLoadedUrl != null } == true
        }
        val page = activity.screen<UploadDocumentsWebFragment>()!!.requireView().all().filterIsInstance<WebView>().single()
        // The expected URL is the app's upload_documents_web_url resource, formatted with the
        // session's access token.
        assertEquals(String.format(app.getString(R.string.upload_documents_web_url), backend.session.getSessionState().accessToken), shadowOf(page).lastLoadedUrl)
    }
    @Test
    fun aPromoCodeAppliedAtSignupIsSentWithTheNewUsersDetails() {
        // A BackendServer of its own runs for this test, because the sign-up creates a new user
        // there. The try/finally stops it even when an assertion fails.
        val server = BackendServer().start()
        try {
            app.getSharedPreferences(app.packageName + "_preferences", 0).edit()
                .putString(ApiUrlProvider.KEY_API_URL, "http://localhost:${server.port}/").putBoolean("signup_promo_jan_2025_local", true).commit()
            app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
                .forEach { Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority) }
            val tutorial = Robolectric.buildActivity(TutorialActivity::class.java).create().start().resume().get()
            SignupFlowDialogFragment().show(tutorial.supportFragmentManager, null)
            // Collects the views of every dialog still showing, since each sign-up step lives
            // inside the dialog shown on the next line.
            fun shown(): List<View> = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { it.window!!.decorView.all() }
            // Finds the first PreloaderButton that is visible and clicks its inner Button, moving
            // to the next step.
            fun next() = shown().filterIsInstance<PreloaderButton>().first { it.isShown }.all().filterIsInstance<Button>().single().performClick()

            settleUntil("the e-mail step") { shown().any { it.id == R.id.signupEmailInput } }
            shown().filterIsInstance<EditText>().single { it.id == R.id.signupEmailInput }.setText("new.user@example.com")
            next()
            // The personal details step opens the promo-code sheet (the local flag is on); the applied code fills the form.
            fun sheet() = shown().flatMap { nodes(it) }
            settleUntil("the promo-code sheet", { shown().filterIsInstance<TextView>().map { it.text } }) { sheet().any { "Apply" in it.texts() } }
            sheet().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("SPRING25"))
            // Idling lets the typed code reach the sheet's state before Apply reads it.
            shadowOf(Looper.getMainLooper()).idle()
            tap(sheet().last { "Apply" in it.texts() })
            // The sheet is closed once no node offers "Apply" and the first-name field is visible.
            settleUntil("the form") { sheet().none { "Apply" in it.texts() } && shown().any { it.id == R.id.signupFirstNameInput && it.isShown } }

            // The country is set on CountryInputView directly instead of through its picker.
            shown().filterIsInstance<CountryInputView>().single().country = CountryModel("Latvia", "LV")
            shown().filterIsInstance<EditText>().single { it.id == R.id.signupFirstNameInput }.setText("Ann")
            shown().filterIsInstance<EditText>().single { it.id == R.id.signupLastNameInput }.setText("Lee")
            shown().filterIsInstance<EditText>().single { it.id == R.id.create_password_field }.setText("Correct-horse1")
            next()
            // The legal step follows the stand-in's answer; the user's details are read under the stand-in's lock.
            val legal = app.getString(R.string.legal_terms_and_conditions)
            settleUntil("the legal step", { shown().filterIsInstance<TextView>().map { it.text } }) { shown().any { it is TextView && it.isShown && it.text == legal } }
            // The new user's name and promo code are read together under the server state's lock,
            // and the pair must be the first name typed above with the code typed in the sheet.
            synchronized(server.state) { assertEquals("Ann" to "SPRING25", server.state.users.getValue("new.user@example.com").run { name to promoCode }) }
        } finally {
            server.stop()
        }
    }
    @Test
    fun aBankLinkThatFailsShowsTheAppsErrorAndClosesTheSheet() {
        returningUser(null).verified()
        val activity = moneyTab()
        activity.depositPage().pick("Instant bank deposit", "100")
        // The same predicate serves both the wait and the tap, so both find the same tagged
        // button.
        val linkButton = { n: SemanticsNode -> n.config.getOrNull(SemanticsProperties.TestTag) == "linkAccountButton" }
        settleUntil("the bank link sheet's link button") { activity.screen<PlaidLandingFragment>()?.let { nodes(it.requireView()).any(linkButton) } == true }
        tap(activity.screen<PlaidLandingFragment>()!!.node(linkButton))

        // The bank-link session ends with an error.
        val link = shadowOf(activity).nextStartedActivityForResult
        // The result answers the bank-link request taken on the line above, but with
        // RESULT_CANCELED and an error code in place of a public token.
        shadowOf(activity).receiveResult(link.intent, Activity.RESULT_CANCELED, Intent().putExtra(FastOpenPlaidLink.EXTRA_ERROR, "INSTITUTION_DOWN"))
        settleUntil("the error popup", { activity.supportFragmentManager.all().map { "$it ${it.texts()}" } }) {
            // The popup counts only when it is a DialogFragment showing "Bank link failed".
            activity.supportFragmentManager.fragments.any { it is DialogFragment && "Bank link failed" in it.texts() }
        }
        // The landing sheet is closed once no resumed PlaidLandingFragment with a view remains.
        settleUntil("the sheet closed") { activity.screen<PlaidLandingFragment>() == null }
    }
    @Test
    fun aDeliveredPushShowsItsNotificationInTheChannelAppCreated() {
        // The extras use the "gcm.notification.*" keys of a delivered push, carrying the title and
        // body the notification must show.
        val push = Intent().putExtra("gcm.notification.title", "Your deposit arrived").putExtra("gcm.notification.body", "100 EUR were added.")
        // create() followed by startCommand hands the push intent to the service the way the
        // system would, with flags 0 and start id 1.
        Robolectric.buildService(NotificationService::class.java, push).create().startCommand(0, 1)

        val notifications = app.getSystemService(NotificationManager::class.java)!!
        // single() asserts that exactly one notification was posted.
        val shown = shadowOf(notifications).allNotifications.single()
        assertEquals("Your deposit arrived", shown.extras.getString(Notification.EXTRA_TITLE))
        // The notification's channel must exist in NotificationManager, so it was created before
        // the notification was posted.
        assertTrue(notifications.getNotificationChannel(shown.channelId) != null)
    }
}
