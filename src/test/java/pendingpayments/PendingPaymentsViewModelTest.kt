/*
 * Builds the app's network, key and session objects by hand against a local BackendServer and logs
 * in through LoginPresenter. It then fetches the user's first account id, builds
 * PendingPaymentsViewModel for that account and polls until its list fills. Field initialisers run
 * top to bottom, so each object is built from the ones declared above it.
 */
package pendingpayments

import account.ui.mapping.DateFormatter
import account.ui.mapping.ProfitChartCalculator
import analytics.Analytics
import api.ApiUrlProvider
import app.account.DeviceIdStore
import app.account.NotificationStateStore
import app.account.api.AccountDataSource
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
import app.pritatec.support.CurrencyFormatter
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
import java.text.NumberFormat
import java.util.Locale
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import profile.AccountApiClient
import profile.ProfileSource
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory
import retry.RetryDelay
import server.BackendServer
import server.registerWithDeposit
import session.BrazeSession
import storage.KeyValueStorage
import theme.StringResources

/**
 * The pending-payments job against the backend stand-in: a logged-in user with nothing pending opens the
 * screen's view model, which loads the account's pending-payments overview with the session's token and
 * lists the empty notice and the footer.
 */
@RunWith(RobolectricTestRunner::class)
class PendingPaymentsViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    private val storage = KeyValueStorage(context.getSharedPreferences("pending-test", 0))
    /**
     * Every string id resolves to the same value, so validators, mappers and error texts need no
     * app resources.
     */
    private val strings = object : StringResources { override fun getString(id: Int) = "" }
    /**
     * Saving the server URL here happens before retrofit reads getApiUrl below, which is why urls
     * is declared first.
     */
    private val urls = ApiUrlProvider(storage, AppConfig(strings)).apply { saveEndPointUrl(server.url) }
    /**
     * Every request passes through ApiKeyInterceptor. Responses are read with the app's Jackson
     * mapper and returned as RxJava 3 types.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(urls.getApiUrl())
        .client(OkHttpClient.Builder().addInterceptor(ApiKeyInterceptor(urls)).build())
        .addConverterFactory(JacksonConverterFactory.create(ObjectMapperFactory.createMapper()))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()
    private val api = retrofit.create(UserAccountApi::class.java)
    private val requests = ApiRequestTransformer(ErrorResponseParser(context), ContextHolder(context), LocalePreferences(context))
    private val analytics = AnalyticsManager(context, object : BrazeSession {}, LocalePreferences(context))
    /**
     * Fully qualified because the data-layer SessionManager is imported under the same simple
     * name. These are different classes, and this one is wrapped by the other below.
     */
    private val authenticator = app.session.SessionManager(
        PublicKeyRemoteSource(api, requests), storage, KeyManager(AesManager()), BiometricKeyRepository(CrashAnalytics(analytics)),
    )
    private val devices = DeviceIdStore(storage)
    private val errors = AuthErrorMapper(authenticator, GlobalTriggers(), strings)
    /**
     * This single instance serves login, the token lookup and AccountDataSource, so the login done
     * through LoginPresenter is what the later calls see.
     */
    private val session = SessionManager(authenticator, ElapsedRealtimeClock, errors, storage, devices, NotificationStateStore(context))
    private val schedulers = object : SchedulerProvider {
        override fun ioScheduler() = Schedulers.trampoline()
        override fun mainThreadScheduler() = Schedulers.trampoline()
    }

    private fun logIn() = LoginPresenter(schedulers, session, FieldValidator(strings, 0), FieldValidator(strings, 1),
        devices, strings, SmsAnalytics(analytics)).apply {
        model.emailText.set("ann@example.com")
        model.passwordText.set("correct-horse")
        submit()
        // Bounded wait of up to 500 rounds of 20 ms, about 10 s, sleeping only while loading is
        // set. It moves on without failing if loading never clears.
        repeat(500) { if (model.loading.get()) Thread.sleep(20) }
    }

    @Test
    fun nothingPendingListsTheEmptyNoticeAndTheFooter() {
        server.registerWithDeposit("ann@example.com", "correct-horse", 100.0)
        logIn()
        val token = session.getAccessTokenSingle().blockingGet()
        // The account list is requested with the session's token as a bearer header, and the first
        // account's id is the one the view model loads.
        val accountId = requests.execute(api.getAccounts(requests.getLanguageCode(), null, ApiRequestTransformer.bearer(token)))
            .blockingGet().accounts.first().id
        val dates = DateFormatter("d MMM", Locale.US)
        // The same US date formatter serves as both date formatters of the chart calculator, and
        // amounts use the US currency format.
        val mapper = PendingPaymentsStatsMapper(dates, ProfitChartCalculator(dates, dates, strings),
            CurrencyFormatter(NumberFormat.getCurrencyInstance(Locale.US)), strings)
        val source = AccountDataSource(AccountApiClient(retrofit.create(ProfileSource::class.java), requests), session, errors)

        // No load call follows: the polling below relies on the view model starting its request
        // once it is built.
        val viewModel = PendingPaymentsViewModel(schedulers, source, mapper, Analytics(analytics), accountId, RetryDelay())
        // Waits up to about 10 s for the first non-empty list; if the list is still empty after
        // that, the next assert fails.
        repeat(500) { if (viewModel.state.contentState.items.get().isEmpty()) Thread.sleep(20) }

        // assertEquals uses equals, so freshly created empty and footer items must equal the ones
        // the view model built.
        assertEquals(listOf(PendingPaymentsEmptyItem(), PendingPaymentsFooterItem()), viewModel.state.contentState.items.get())
        assertFalse(viewModel.state.contentState.loading.get())
    }
}
