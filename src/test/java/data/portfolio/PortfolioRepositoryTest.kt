package data.portfolio

import api.ApiUrlProvider
import app.account.DeviceIdStore
import app.account.NotificationStateStore
import app.biometric.BiometricKeyRepository
import app.data.api.ApiRequestTransformer
import app.data.api.PublicKeyRemoteSource
import app.data.api.UserAccountApi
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
import app.strategies.api.StrategyApi
import app.strategies.api.StrategyApiHolder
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory
import server.BackendServer
import server.registerWithDeposit
import session.BrazeSession
import storage.KeyValueStorage
import theme.StringResources

/**
 * The strategy overview's pause and resume job against the backend stand-in: the logged-in user's running strategy
 * is stopped and started again through PortfolioRepository, and stopping one that is already stopped fails with
 * the server's error.
 */
@RunWith(RobolectricTestRunner::class)
class PortfolioRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    private val storage = KeyValueStorage(context.getSharedPreferences("portfolio-test", 0))
    private val strings = object : StringResources { override fun getString(id: Int) = "" }
    private val urls = ApiUrlProvider(storage, AppConfig(strings)).apply { saveEndPointUrl(server.url) }
    private val retrofit = Retrofit.Builder()
        .baseUrl(urls.getApiUrl())
        .client(OkHttpClient.Builder().addInterceptor(ApiKeyInterceptor(urls)).build())
        .addConverterFactory(JacksonConverterFactory.create(ObjectMapperFactory.createMapper()))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()
    private val requests = ApiRequestTransformer(ErrorResponseParser(context), ContextHolder(context), LocalePreferences(context))
    private val analytics = AnalyticsManager(context, object : BrazeSession {}, LocalePreferences(context))
    private val authenticator = app.session.SessionManager(
        PublicKeyRemoteSource(retrofit.create(UserAccountApi::class.java), requests), storage, KeyManager(AesManager()),
        BiometricKeyRepository(CrashAnalytics(analytics)),
    )
    private val devices = DeviceIdStore(storage)
    private val session = SessionManager(authenticator, ElapsedRealtimeClock, AuthErrorMapper(authenticator, GlobalTriggers(), strings),
        storage, devices, NotificationStateStore(context))
    private val schedulers = object : SchedulerProvider {
        override fun ioScheduler() = Schedulers.trampoline()
        override fun mainThreadScheduler() = Schedulers.trampoline()
    }
    private val repository = PortfolioRepository(StrategyApiHolder(retrofit.create(StrategyApi::class.java), requests), session,
        AuthErrorMapper(authenticator, GlobalTriggers(), strings))

    private fun logIn() = LoginPresenter(schedulers, session, FieldValidator(strings, 0), FieldValidator(strings, 1),
        devices, strings, SmsAnalytics(analytics)).apply {
        model.emailText.set("ann@example.com")
        model.passwordText.set("correct-horse")
        submit()
        repeat(500) { if (model.loading.get()) Thread.sleep(20) }
    }

    @Test
    fun strategyIsStoppedAndStartedAgain() {
        server.registerWithDeposit("ann@example.com", "correct-horse", 100.0)
        val user = server.state.users.values.single()
        val strategy = server.state.createStrategy(user, user.accounts.values.single { it.currency == "EUR" }, "diversified", 50.0, null)
        logIn()

        repository.disablePortfolio(strategy.id).blockingAwait()
        assertFalse(strategy.enabled)

        // Stopping it again is refused by the server; the error reaches the caller and nothing changes.
        assertTrue(runCatching { repository.disablePortfolio(strategy.id).blockingAwait() }.isFailure)
        assertFalse(strategy.enabled)

        repository.enablePortfolio(strategy.id).blockingAwait()
        assertTrue(strategy.enabled)
    }
}
