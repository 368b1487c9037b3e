package com.pritatec.account.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.finance.investing.pritatec.R
import com.finance.investing.pritatec.core.ui.MainActivity
import com.finance.investing.pritatec.start.AppJobTest
import com.finance.investing.pritatec.start.all
import com.finance.investing.pritatec.start.settleUntil
import com.finance.investing.pritatec.start.texts
import com.google.android.material.switchmaterial.SwitchMaterial
import com.pritatec.account.ui.settings.SettingsFragment
import com.pritatec.account.ui.settings.language.ChangeLanguageFragment
import com.pritatec.push.notifications.ui.settings.NotificationsSettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The Account tab's settings, through App's graph against the backend stand-in: a push group switched on in the
 * notification settings is saved at the stand-in and shows on when the screen opens again; the language screen lists
 * the app's one language.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsJobsTest : AppJobTest() {
    private lateinit var activity: MainActivity

    @Before
    fun settings() {
        returningUser(null)
        activity = startMain()
        activity.binding.bottomNav.selectedItemId = R.id.main_nav_account
        settleUntil("the account menu") { shown()?.texts()?.contains("Ann") == true }
        open<SettingsFragment>("Settings and notification")
    }

    /** The Account tab's top screen. */
    private fun shown(): Fragment? =
        activity.supportFragmentManager.findFragmentByTag("bottomNavigation#2")?.childFragmentManager?.fragments?.lastOrNull()

    /** Taps the row that shows [text] on the top screen (the nearest clickable view around the text). */
    private fun tap(text: String) {
        var view: View = shown()!!.view!!.all().first { it is TextView && it.text.toString() == text }
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    /** Taps the row that shows [text] and waits for the screen [T] it opens. */
    private inline fun <reified T : Fragment> open(text: String) {
        tap(text)
        settleUntil(T::class.java.simpleName) { shown() is T && shown()!!.view != null }
    }

    /** The switch of the notification settings row that shows [group], once the list shows it. */
    private fun switchOf(group: String): SwitchMaterial? {
        val rows = shown()?.view?.all()?.filterIsInstance<RecyclerView>()?.firstOrNull() ?: return null
        return (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { group in texts(it) }
            ?.all()?.filterIsInstance<SwitchMaterial>()?.single()
    }

    @Test
    fun aPushGroupSwitchedOnIsSavedAndStaysOnWhenTheScreenOpensAgain() {
        val saved = backend.server.state.users.values.first().pushSettings
        open<NotificationsSettingsFragment>("Notifications")
        settleUntil("the news group, off") { switchOf("News")?.isChecked == false }
        switchOf("News")!!.performClick()
        settleUntil("the news group saved on", { saved }) { saved["news"] == true }
        assertEquals(mapOf("transactions" to true, "investments" to true, "news" to true), saved.toMap())

        activity.onBackPressedDispatcher.onBackPressed()
        settleUntil("the settings") { shown() is SettingsFragment }
        open<NotificationsSettingsFragment>("Notifications")
        settleUntil("the news group shown on", { shown()?.texts() }) { switchOf("News")?.isChecked == true }
    }

    /** A switch whose change the server doesn't take (here it is gone) goes back to the group's saved value. */
    @Test
    fun aPushGroupSwitchTheServerDoesNotSaveGoesBack() {
        open<NotificationsSettingsFragment>("Notifications")
        settleUntil("the news group, off") { switchOf("News")?.isChecked == false }
        backend.server.stop()
        switchOf("News")!!.performClick()
        assertTrue(switchOf("News")!!.isChecked)
        settleUntil("the news group back off") { switchOf("News")?.run { !isChecked && isEnabled } == true }
    }

    /**
     * The language row opens the languages the app offers (AppLocale holds English only), the one in use marked;
     * choosing it again stores nothing and doesn't restart the app (another language would end the process).
     */
    @Test
    fun theLanguageScreenListsEnglishInUseAndChoosingItAgainKeepsTheApp() {
        open<ChangeLanguageFragment>("Language")
        settleUntil("the languages", { shown()?.texts() }) { "English" in shown()!!.texts() }
        val rows = shown()!!.view!!.all().filterIsInstance<RecyclerView>().single()
        assertEquals(1, rows.childCount)
        assertTrue(rows.getChildAt(0).all().filterIsInstance<ImageView>().single().visibility == View.VISIBLE)

        tap("English")
        settleUntil("the click handled") { true }
        assertTrue(shown() is ChangeLanguageFragment)
        assertFalse(app.getSharedPreferences("PREFS_APP_LOCALE", Context.MODE_PRIVATE).contains("KEY_LOCALE_LANGUAGE"))
    }
}
