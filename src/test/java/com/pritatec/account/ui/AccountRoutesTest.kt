/*
 * Drives the Account tab of MainActivity through its screens and checks what each screen shows and
 * what reaches the backend, the key store, ThemeManager or shared preferences. Every test starts
 * from the account menu that accountTab opens. shown finds the tab's top fragment, root reaches
 * that fragment's view or its dialog's window, and tap or open click a row by its text and wait
 * for the next screen. switchOf and pushSwitchOf find a switch through the label in its row. The
 * tests then compare the backend's state, the key store or the stored settings with what the UI
 * did.
 */
package com.pritatec.account.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.pritatec.account.ui.settings.SettingsFragment
import com.pritatec.account.ui.settings.language.ChangeLanguageFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.pritatec.push.notifications.ui.settings.NotificationsSettingsFragment
import com.finance.investing.pritatec.R
import com.finance.investing.pritatec.core.ui.MainActivity
import com.finance.investing.pritatec.start.AppJobTest
import com.finance.investing.pritatec.start.all
import com.finance.investing.pritatec.start.settleUntil
import com.finance.investing.pritatec.start.texts
import com.pritatec.account.ui.information.PersonalInformationFragment
import com.pritatec.account.ui.legal.LegalFragment
import com.pritatec.account.ui.security.pin.confirm.ConfirmPinFragment
import com.pritatec.account.ui.security.pin.enter.NewPinFragment
import com.pritatec.account.ui.security.pin.existing.EnterExistingPinFragment
import com.pritatec.account.ui.settings.theme.ThemeFragment
import com.pritatec.core.ui.pincode.keyboard.PinKeyboardView
import android.view.ViewGroup
import android.widget.EditText
import app.biometric.BiometricKeyRepository
import app.ui.binding2.ConfirmPinBinding
import com.google.android.material.switchmaterial.SwitchMaterial
import com.pritatec.account.ui.security.SecurityFragment
import com.pritatec.core.ui.button.PreloaderButton
import com.pritatec.raf.ui.ReferFriendFragment
import com.pritatec.sms.ui.request.RequestCodeFragment
import com.pritatec.sms.ui.validate.ValidateCodeFragment
import org.robolectric.shadows.ShadowDialog
import server.call
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.experimental.LazyApplication
import theme.ThemeManager
import theme.ThemeMode

/**
 * The Account tab's routes, through App's graph against the backend stand-in: each menu row opens its screen in the
 * tab's graph with the user's data (the referral link too); the PIN is changed through its three steps, the security
 * switches turn SMS two-factor on and off and biometry off; the theme is chosen in settings, a push group switched in
 * the notification settings is saved (and goes back when the server doesn't take it), and the language screen lists the
 * app's one language.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
class AccountRoutesTest : AppJobTest() {
    /**
     * Set once per test by accountTab; every other helper reads the tab's fragments through it.
     */
    private lateinit var activity: MainActivity

    @Before
    fun accountTab() {
        // A returning user is set up before the activity starts, so the account menu can show that
        // user's name.
        returningUser(null)
        activity = startMain()
        // Selecting the item is what creates the tab's NavHostFragment that shown looks up.
        activity.binding.bottomNav.selectedItemId = R.id.main_nav_account
        // The menu counts as ready only once its texts include the user's name "Ann", which may
        // arrive after the screen itself.
        settleUntil("the account menu") { shown()?.texts()?.contains("Ann") == true }
    }

    /** The Account tab's top screen: the last fragment its NavHostFragment shows (a dialog over a screen comes last). */
    private fun shown(): Fragment? =
        activity.supportFragmentManager.findFragmentByTag("bottomNavigation#2")?.childFragmentManager?.fragments?.lastOrNull()

    /**
     * A DialogFragment's content lives in its dialog's window rather than in view, so the decor
     * view is tried first; a plain fragment falls back to view, which is null before the view is
     * created.
     */
    private fun Fragment.root(): View? = (this as? DialogFragment)?.dialog?.window?.decorView ?: view

    /**
     * Taps the row that shows [text] on the top screen (the nearest clickable view around the text), once it shows: a
     * screen's rows may come with a server answer after the screen itself.
     */
    private fun tap(text: String) {
        // Looked up again on each call, because the screen and its views can be rebuilt while the
        // test waits.
        fun row() = shown()?.root()?.all()?.firstOrNull { it is TextView && it.text.toString() == text }
        // The second lambda gives settleUntil the screen's texts alongside the condition.
        settleUntil("the row $text", { shown()?.root()?.let { texts(it) } }) { row() != null }
        var view: View = row()!!
        // The text itself is often not clickable, so the loop climbs parents until it reaches the
        // row's clickable container.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    private inline fun <reified T : Fragment> open(text: String) {
        tap(text)
        // The wait also needs a root, because a fragment can be on top before its view exists.
        settleUntil(T::class.java.simpleName) { shown() is T && shown()!!.root() != null }
    }

    private fun type(pin: String) {
        // The first PinKeyboardView on the top screen; appendDigit feeds it one digit at a time,
        // so "1234" makes four calls.
        val keys = shown()!!.root()!!.all().filterIsInstance<PinKeyboardView>().first()
        pin.forEach { keys.appendDigit(it.digitToInt()) }
    }

    @Test
    fun personalInformationShowsTheUsersDetails() {
        open<PersonalInformationFragment>("Personal information")
        // Both the full name and the e-mail must be on screen, since the details may load after
        // the screen opens.
        settleUntil("the user's e-mail") { shown()!!.texts().containsAll(listOf("Ann Lee", "ann@example.com")) }
    }

    @Test
    fun legalListsTheServersDocuments() {
        open<LegalFragment>("Legal")
        settleUntil("the documents") { shown()!!.texts().containsAll(listOf("Terms and conditions", "Privacy policy")) }
    }

    @Test
    fun thePinIsChangedThroughItsThreeSteps() {
        // The PIN is set before the key is read, so oldKey is the key kept under "1234".
        backend.session.setPinCode("1234").blockingFirst()
        val oldKey = backend.authenticator.loadCredentials().privateKey

        open<com.pritatec.account.ui.security.SecurityFragment>("Security")
        open<EnterExistingPinFragment>("Change PIN")
        type("1234")
        // Each correct step moves to the next fragment, and typing only works once that fragment's
        // view exists.
        settleUntil("the new PIN step") { shown() is NewPinFragment && shown()!!.root() != null }
        type("5678")
        settleUntil("the confirm step") { shown() is ConfirmPinFragment && shown()!!.root() != null }
        type("5678")
        // The UI flow is done once the stored private key differs from the one kept under the old
        // PIN.
        settleUntil("the key kept under the new PIN") { backend.authenticator.loadCredentials().privateKey != oldKey }

        // The key now signs the server's PIN challenge with the new PIN.
        backend.session.changePin("5678", "5678").blockingAwait()
        assertNotEquals(oldKey, backend.authenticator.loadCredentials().privateKey)
    }

    @Test
    fun aPinChangeTheServerFailsIsNotMarkedDoneAndKeepsTheKey() {
        backend.session.setPinCode("1234").blockingFirst()
        val oldKey = backend.authenticator.loadCredentials().privateKey

        open<SecurityFragment>("Security")
        open<EnterExistingPinFragment>("Change PIN")
        type("1234")
        settleUntil("the new PIN step") { shown() is NewPinFragment && shown()!!.root() != null }
        type("5678")
        settleUntil("the confirm step") { shown() is ConfirmPinFragment && shown()!!.root() != null }
        // The confirm screen's view model is taken before typing, because the screen closes and
        // its binding is gone afterwards.
        val confirm = DataBindingUtil.getBinding<ConfirmPinBinding>(shown()!!.requireView())!!.viewModel
        // Adding the path to down makes the server fail the change-pin call; it is cleared again
        // once the screen has closed.
        backend.server.state.down += "/v1/user/change-pin"
        type("5678")
        settleUntil("the confirm step closed") { shown() !is ConfirmPinFragment }
        backend.server.state.down.clear()

        // success stays false and the private key is unchanged, so the failed call neither marks
        // the change done nor replaces the key.
        assertFalse(confirm.state.success.get())
        assertEquals(oldKey, backend.authenticator.loadCredentials().privateKey)
    }

    @Test
    fun inviteAFriendShowsTheUsersReferralLink() {
        open<ReferFriendFragment>("Invite a friend")
        // Only the link's prefix is checked, because the part that follows depends on the user.
        settleUntil("the referral link", { texts(shown()!!.root()!!) }) { texts(shown()!!.root()!!).any { it.startsWith("https://invest.example/r/") } }
    }

    /** The switch of the security row titled [title]. */
    private fun switchOf(title: String, screen: () -> Fragment = { shown()!! }): SwitchMaterial {
        // Waits for the label first, because the security rows can appear after the screen.
        settleUntil("the row $title") { screen().root()!!.all().any { it is TextView && it.text.toString() == title } }
        val label = screen().root()!!.all().first { it is TextView && it.text.toString() == title }
        // The switch is looked for among the label's siblings in its parent row; single fails if
        // that row has no switch or more than one.
        return (label.parent as ViewGroup).all().filterIsInstance<SwitchMaterial>().single()
    }

    /**
     * Finds the SecurityFragment among all of the tab's fragments rather than the top one, so it
     * still works while a code screen is shown over it.
     */
    private fun security(): Fragment = activity.supportFragmentManager.findFragmentByTag("bottomNavigation#2")!!.childFragmentManager.fragments.single { it is SecurityFragment }

    /**
     * Takes the text after the last space of the last message in the outbox; a message ending in "
     * 4821" gives "4821".
     */
    private fun textedCode() = backend.server.state.outbox.last().substringAfterLast(' ')

    @Test
    fun smsTwoFactorIsTurnedOnWithTheTextedCode() {
        open<SecurityFragment>("Security")
        switchOf("Two-factor authentication").performClick()
        settleUntil("the phone number step") { shown() is RequestCodeFragment && shown()!!.root() != null }
        shown()!!.root()!!.all().filterIsInstance<EditText>().single().setText("20000000")
        // The click goes to the first clickable view inside the PreloaderButton, not to the
        // button's own view.
        shown()!!.root()!!.all().filterIsInstance<PreloaderButton>().single().all().first { it.hasOnClickListeners() }.performClick()
        settleUntil("the code step") { shown() is ValidateCodeFragment && shown()!!.root() != null }
        shown()!!.root()!!.all().filterIsInstance<EditText>().single().setText(textedCode())

        // The server's single user has two-factor on only after the texted code has been entered.
        settleUntil("two-factor on at the server") { backend.server.state.users.values.single().sms2fa }
        // The code screens report to the security screen, which stays below them.
        settleUntil("the switch on") { switchOf("Two-factor authentication", ::security).isChecked }
    }

    @Test
    fun smsTwoFactorIsTurnedOffWithTheTextedCode() {
        val token = backend.session.getSessionState().accessToken
        // Two-factor is turned on directly at the server: the PUT sends the phone number, and the
        // POST confirms it with the code texted for it.
        backend.server.call("PUT", "v1/user/two-factor-authentication", mapOf("enable" to true, "phoneNumber" to "+37120000000"), token)
        backend.server.call("POST", "v1/user/two-factor-authentication", mapOf("oneTimePassword" to textedCode()), token)
        open<SecurityFragment>("Security")
        val switch = switchOf("Two-factor authentication")
        settleUntil("the switch on") { switch.isChecked }
        switch.performClick()
        // The confirmation popup's positive button.
        settleUntil("the confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The popup is the latest dialog Robolectric has seen; its primary button confirms that
        // two-factor should be turned off.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.popupPrimaryButton)!!.performClick()
        settleUntil("the code step") { shown() is ValidateCodeFragment && shown()!!.root() != null }
        shown()!!.root()!!.all().filterIsInstance<EditText>().single().setText(textedCode())

        settleUntil("two-factor off at the server") { !backend.server.state.users.values.single().sms2fa }
        // Read from the security screen, which stays below the code screens, once the server has
        // turned two-factor off.
        assertEquals(false, switchOf("Two-factor authentication", ::security).isChecked)
    }

    @Test
    fun biometryTurnedOffDropsTheBiometricKey() {
        // The device's key store holds the biometric key, put there directly.
        BiometricKeyRepository.getKeyStore().setKeyEntry("BIOMETRIC_KEY_NAME", SecretKeySpec(ByteArray(16), "AES"), "key".toCharArray(), null)
        // The switch starts checked only because the key entry above already exists under that
        // alias.
        open<SecurityFragment>("Security")
        val switch = switchOf("Log in with fingerprint or face")
        settleUntil("the switch on") { switch.isChecked }
        switch.performClick()
        // Turning the switch off must remove the alias from the key store, not only uncheck the
        // switch.
        settleUntil("the key dropped") { !BiometricKeyRepository.getKeyStore().containsAlias("BIOMETRIC_KEY_NAME") }
    }

    @Test
    fun theThemeChosenInSettingsIsKept() {
        open<SettingsFragment>("Settings and notifications")
        open<ThemeFragment>("Theme")
        tap("Dark")
        // The chosen theme is read back from ThemeManager's stored value rather than from the UI.
        val themes = app.appComponent.apiClient.get() as ThemeManager
        settleUntil("the dark theme") { themes.loadTheme() == ThemeMode.NIGHT }
        assertEquals(ThemeMode.NIGHT, themes.loadTheme())
    }

    /** The switch of the notification settings row that shows [group], once the list shows it. */
    private fun pushSwitchOf(group: String): SwitchMaterial? {
        // Returns null while the list is missing, so the caller can keep waiting instead of
        // failing.
        val rows = shown()?.view?.all()?.filterIsInstance<RecyclerView>()?.firstOrNull() ?: return null
        // Only the RecyclerView's current children are searched, so a row that is not laid out yet
        // is not found.
        return (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { group in texts(it) }
            ?.all()?.filterIsInstance<SwitchMaterial>()?.single()
    }

    @Test
    fun aPushGroupSwitchedOnIsSavedAndStaysOnWhenTheScreenOpensAgain() {
        // The map is taken before the switch is used, so the check below expects the server to
        // update this same map.
        val saved = backend.server.state.users.values.first().pushSettings
        open<SettingsFragment>("Settings and notifications")
        open<NotificationsSettingsFragment>("Notifications")
        settleUntil("the news group, off") { pushSwitchOf("News")?.isChecked == false }
        pushSwitchOf("News")!!.performClick()
        settleUntil("the news group saved on", { saved }) { saved["news"] == true }
        // The other groups keep their values; only news changes from false to true.
        assertEquals(mapOf("transactions" to true, "investments" to true, "news" to true), saved.toMap())

        // Going back and reopening the screen shows that the switch's state now comes from what
        // was saved.
        activity.onBackPressedDispatcher.onBackPressed()
        settleUntil("the settings") { shown() is SettingsFragment }
        open<NotificationsSettingsFragment>("Notifications")
        settleUntil("the news group shown on", { shown()?.texts() }) { pushSwitchOf("News")?.isChecked == true }
    }

    /** A switch whose change the server doesn't take (here it is gone) goes back to the group's saved value. */
    @Test
    fun aPushGroupSwitchTheServerDoesNotSaveGoesBack() {
        open<SettingsFragment>("Settings and notifications")
        open<NotificationsSettingsFragment>("Notifications")
        settleUntil("the news group, off") { pushSwitchOf("News")?.isChecked == false }
        // With the server stopped, the save fails.
        backend.server.stop()
        pushSwitchOf("News")!!.performClick()
        // The switch flips at once, before the failed save is known.
        assertTrue(pushSwitchOf("News")!!.isChecked)
        // The wait also needs isEnabled, so the switch must be back to off and usable again, not
        // just unchecked.
        settleUntil("the news group back off") { pushSwitchOf("News")?.run { !isChecked && isEnabled } == true }
    }

    /**
     * The language row opens the languages the app offers (AppLocale holds English only), the one in use marked;
     * choosing it again stores nothing and doesn't restart the app (another language would end the process).
     */
    @Test
    fun theLanguageScreenListsEnglishInUseAndChoosingItAgainKeepsTheApp() {
        open<SettingsFragment>("Settings and notifications")
        open<ChangeLanguageFragment>("Language")
        settleUntil("the languages", { shown()?.texts() }) { "English" in shown()!!.texts() }
        // single fails if the screen has more than one RecyclerView.
        val rows = shown()!!.view!!.all().filterIsInstance<RecyclerView>().single()
        // One row, for the only language the app offers.
        assertEquals(1, rows.childCount)
        // The row's single ImageView is the mark for the language in use.
        assertTrue(rows.getChildAt(0).all().filterIsInstance<ImageView>().single().visibility == View.VISIBLE)

        tap("English")
        settleUntil("the click handled") { true }
        assertTrue(shown() is ChangeLanguageFragment)
        // No locale key in the preferences means that choosing the same language stored nothing.
        assertFalse(app.getSharedPreferences("PREFS_APP_LOCALE", Context.MODE_PRIVATE).contains("KEY_LOCALE_LANGUAGE"))
    }
}
