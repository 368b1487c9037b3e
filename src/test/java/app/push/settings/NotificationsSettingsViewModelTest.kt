package app.push.settings

import app.account.DeviceIdStore
import app.account.NotificationStateStore
import app.analytics3.AnalyticsHolder
import app.data.api.ApiRequestTransformer
import app.events.GlobalErrorHandler
import app.locale.LocalePreferences
import app.network.ContextHolder
import app.provider2.AnalyticsManager
import app.push.NotificationsRepository
import app.scheduler.SchedulerProvider
import app.session.AcceptingAuthenticator
import app.signup.email.SerializationConverterFactory
import app.time.ElapsedRealtimeClock
import com.pritatec.core.utils.ext.ObjectMapperFactory
import com.pritatec.data.session.SessionManager
import error.response.ErrorResponseParser
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import push.BrazeManager
import push.notifications.api.PushNotificationsApi
import push.notifications.api.PushNotificationsRepository
import push.settings.PushSettings
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retry.RetryDelay
import server.BackendServer
import server.registerWithDeposit
import storage.KeyValueStorage

/**
 * The notification settings screen loads the user's push groups from the backend stand-in, and a
 * flipped switch is saved there: a fresh load shows it flipped.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsSettingsViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    private val retrofit = Retrofit.Builder()
        .baseUrl(server.url)
        .addConverterFactory(SerializationConverterFactory(
            JacksonConverterFactory.create(ObjectMapperFactory.createMapper()),
            Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()),
        ))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()

    private val requests = ApiRequestTransformer(ErrorResponseParser(context), ContextHolder(context), LocalePreferences(context))
    private val storage = KeyValueStorage(context.getSharedPreferences("push-settings-test", 0))
    private val errors = object : GlobalErrorHandler {
        override fun handleError(throwable: Throwable): Completable = Completable.error(throwable)
    }
    private val notices = NotificationStateStore(context)
    private val session = SessionManager(AcceptingAuthenticator(), ElapsedRealtimeClock, errors, storage, DeviceIdStore(storage), notices)
    private val schedulers = object : SchedulerProvider {
        override fun ioScheduler() = Schedulers.trampoline()
        override fun mainThreadScheduler() = Schedulers.trampoline()
    }
    private val repository = NotificationsRepository(
        PushNotificationsRepository(retrofit.create(PushNotificationsApi::class.java), requests),
        AnalyticsHolder(AnalyticsManager(context, BrazeManager(context), LocalePreferences(context))),
        PushSettings(context), errors, session,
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
        session.setAccessToken(server.registerWithDeposit("push@example.com", "correct-horse", 10.0))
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
