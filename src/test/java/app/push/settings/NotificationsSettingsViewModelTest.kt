package app.push.settings

import app.analytics3.AnalyticsHolder
import app.push.NotificationsRepository
import app.session.LoggedInBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import push.notifications.api.PushNotificationsApi
import push.notifications.api.PushNotificationsRepository
import push.settings.PushSettings
import retry.RetryDelay

/**
 * The notification settings screen loads the user's push groups from the backend stand-in, and a
 * flipped switch is saved there: a fresh load shows it flipped.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsSettingsViewModelTest {
    private val backend = LoggedInBackend("push-settings-test")
    private val schedulers = backend.schedulers

    @After
    fun stop() = backend.server.stop()

    private val repository = NotificationsRepository(
        PushNotificationsRepository(backend.retrofit.create(PushNotificationsApi::class.java), backend.requests),
        AnalyticsHolder(backend.analytics), PushSettings(backend.context), backend.errorMapper(), backend.session,
    )

    /** The access token arrives off the test thread, so the loads are awaited. */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) Thread.sleep(20)
    }

    private fun load(): List<NotificationsSettingsItem> {
        val viewModel = NotificationsSettingsViewModel(schedulers, repository, RetryDelay())
        await { viewModel.state.items.get().isNotEmpty() }
        return viewModel.state.items.get().map { it as NotificationsSettingsItem }
    }

    @Test
    fun aFlippedSwitchIsSavedToTheBackend() {
        backend.signIn("push@example.com", 10.0)
        val viewModel = NotificationsSettingsViewModel(schedulers, repository, RetryDelay())
        await { viewModel.state.items.get().isNotEmpty() }
        val items = viewModel.state.items.get().map { it as NotificationsSettingsItem }
        assertEquals(listOf("transactions" to true, "investments" to true, "news" to false), items.map { it.id to it.checked.get() })

        // The row's switch flips the item's checked flag, then the click saves it.
        val investments = items[1]
        investments.checked.set(false)
        viewModel.onItemClicked(investments)
        await { !investments.loading.get() }

        assertFalse(investments.checked.get())
        assertEquals(listOf(true, false, false), load().map { it.checked.get() })
    }
}
