package app.data.api

import api.ApiUrlProvider
import app.account.DeviceIdStore
import app.account.NotificationStateStore
import app.biometric.BiometricKeyRepository
import app.events.AuthErrorMapper
import app.events.GlobalTriggers
import app.form.validation.FieldValidator
import app.locale.LocalePreferences
import app.login.LoginPresenter
import app.network.ContextHolder
import app.network.interceptors.ApiKeyInterceptor
import app.provider2.AnalyticsManager
import app.provider2.CrashAnalytics
import app.scheduler.SchedulerProvider
import app.sms.SmsAnalytics
import app.time.ElapsedRealtimeClock
import com.pritatec.core.utils.ext.ObjectMapperFactory
import com.pritatec.data.session.SessionManager
import config.AppConfig
import crypto.AesManager
import crypto.KeyManager
import error.response.ErrorResponseParser
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory
import server.BackendServer
import server.registerWithDeposit
import session.BrazeSession
import storage.KeyValueStorage
import theme.StringResources
import java.time.Duration

/**
 * The login job against the backend stand-in: the API address comes from the app's own setting (KEY_API_URL),
 * the login screen's LoginPresenter submits the typed e-mail and password through the app's UserAccountApi, the
 * app's session managers keep the tokens, and the accounts read with the session's access token show the balance;
 * a stale access token is refreshed through the server, and a wrong password starts no session.
 */
@RunWith(RobolectricTestRunner::class)
class UserAccountLoginTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    private val storage = KeyValueStorage(context.getSharedPreferences("login-test", 0))
    private val strings = object : StringResources { override fun getString(id: Int) = "" }
    private val urls = ApiUrlProvider(storage, AppConfig(strings)).apply { saveEndPointUrl(server.url) }
    private val api = Retrofit.Builder()
        .baseUrl(urls.getApiUrl())
        .client(OkHttpClient.Builder().addInterceptor(ApiKeyInterceptor(urls)).build())
        .addConverterFactory(JacksonConverterFactory.create(ObjectMapperFactory.createMapper()))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()
        .create(UserAccountApi::class.java)
    private val requests = ApiRequestTransformer(ErrorResponseParser(context), ContextHolder(context), LocalePreferences(context))
    private val analytics = AnalyticsManager(context, object : BrazeSession {}, LocalePreferences(context))
    private val authenticator = app.session.SessionManager(
        PublicKeyRemoteSource(api, requests), storage, KeyManager(AesManager()), BiometricKeyRepository(CrashAnalytics(analytics)),
    )
    private val devices = DeviceIdStore(storage)
    private val session = SessionManager(authenticator, ElapsedRealtimeClock, AuthErrorMapper(authenticator, GlobalTriggers(), strings),
        storage, devices, NotificationStateStore(context))

    private val schedulers = object : SchedulerProvider {
        override fun ioScheduler() = Schedulers.trampoline()
        override fun mainThreadScheduler() = Schedulers.trampoline()
    }

    /** The login screen: the user types the e-mail and password and submits. */
    private fun logIn(password: String) = LoginPresenter(schedulers, session, FieldValidator(strings, 0), FieldValidator(strings, 1),
        devices, strings, SmsAnalytics(analytics)).apply {
        model.emailText.set("ann@example.com")
        model.passwordText.set(password)
        submit()
        // The answer arrives off the test thread; the screen's loading flag clears once it is handled.
        repeat(500) { if (model.loading.get()) Thread.sleep(20) }
    }

    private fun eurBalance(): Double {
        val token = session.getAccessTokenSingle().blockingGet()
        val accounts = requests.execute(api.getAccounts(requests.getLanguageCode(), null, ApiRequestTransformer.bearer(token))).blockingGet()
        return accounts.accounts.single { it.currency == "EUR" }.available.amount
    }

    @Test
    fun loginKeepsTheSessionAndReadsTheAccountBalance() {
        server.registerWithDeposit("ann@example.com", "correct-horse", 100.0)
        assertFalse(logIn("correct-horse").model.loading.get())
        val refreshToken = authenticator.loadCredentials().refreshToken
        assertNotNull(refreshToken)

        assertEquals(100.0, eurBalance(), 0.0)

        // After five minutes the stored refresh token buys a new access token, with which the accounts still load.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(6))
        assertEquals(100.0, eurBalance(), 0.0)
        assertNotEquals(refreshToken, authenticator.loadCredentials().refreshToken)
    }

    @Test
    fun wrongPasswordIsALoginIssue() {
        server.registerWithDeposit("ann@example.com", "correct-horse", 100.0)
        assertFalse(logIn("wrong").model.loading.get())
        assertNull(authenticator.loadCredentials().refreshToken)
        assertEquals("", session.getSessionState().accessToken)
    }
}
