package app.account.settings

import app.feedback.FeedbackConfig
import app.session.LoggedInBackend
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retry.RetryDelay

/**
 * The account menu job: the tab's view model loads the user from the backend stand-in and lists the header with
 * the user's name, the menu rows the menu opens, the feedback row once feedback is switched on, and the footer.
 */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsViewModelTest {
    private val backend = LoggedInBackend("account-menu-test")

    @After
    fun stop() = backend.server.stop()

    @Test
    fun theMenuListsTheUsersRowsWithFeedbackWhenSwitchedOn() {
        backend.signIn("ann@example.com", 10.0)
        backend.storage.preferences.edit().putBoolean("feedback_enabled_in_app", true).commit()
        val viewModel = AccountSettingsViewModel(AppConfig(backend.strings), backend.schedulers, backend.users(),
            FeedbackConfig(FirebaseRemoteConfig.getInstance(), backend.storage), RetryDelay())
        repeat(500) { if (viewModel.state.contentState.items.get().isEmpty()) Thread.sleep(20) }

        val items = viewModel.state.contentState.items.get()
        assertEquals("Ann", (items.first() as HeaderItem).headerName)
        assertEquals(listOf(AccountItemType.REFER_FRIEND, AccountItemType.PERSONAL_INFO, AccountItemType.SECURITY, AccountItemType.SETTINGS,
            AccountItemType.LEGAL, AccountItemType.HELP_CENTER, AccountItemType.FEEDBACK), items.filterIsInstance<SettingsItem>().map { it.type })
        assertEquals("FooterItem", items.last().javaClass.simpleName)
    }
}
