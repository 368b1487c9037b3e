package app.prospectus

import account.ui.mapping.DateFormatter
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
import app.time.ElapsedRealtimeClock
import com.pritatec.core.utils.ext.ObjectMapperFactory
import com.pritatec.data.session.SessionManager
import config.AppConfig
import crypto.AesManager
import crypto.KeyManager
import data.remote.AuthRepository
import docs.network.DocumentsApi
import docs.network.DocumentsRepository
import error.response.ErrorResponseParser
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory
import retry.RetryDelay
import server.BackendServer
import server.registerWithDeposit
import session.BrazeSession
import storage.KeyValueStorage
import theme.ResourceStringProvider
import theme.StringResources

/**
 * The base prospectus screen's load against the backend stand-in: after login the view model fetches the base
 * prospectuses and the lender companies with the session's token and shows one section per company.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentsViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    private val storage = KeyValueStorage(context.getSharedPreferences("documents-test", 0))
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
    private val documents = AuthRepository(DocumentsRepository(retrofit.create(DocumentsApi::class.java), requests), session,
        AuthErrorMapper(authenticator, GlobalTriggers(), strings))

    private fun logIn() = LoginPresenter(schedulers, session, FieldValidator(strings, 0), FieldValidator(strings, 1),
        devices, strings, SmsAnalytics(analytics)).apply {
        model.emailText.set("ann@example.com")
        model.passwordText.set("correct-horse")
        submit()
        repeat(500) { if (model.loading.get()) Thread.sleep(20) }
    }

    @Test
    fun baseProspectusesAreListedByLenderCompany() {
        server.registerWithDeposit("ann@example.com", "correct-horse", 100.0)
        logIn()

        val viewModel = DocumentsViewModel(schedulers, documents,
            ProspectusFormatter(ResourceStringProvider(context), DateFormatter("d MMM yyyy", Locale.UK)), RetryDelay())
        repeat(250) { if (viewModel.ui.value !is ProspectusContent) Thread.sleep(20) }

        // One section per lender company, titled with the company's name, holding its base prospectus.
        val sections = (viewModel.ui.value as ProspectusContent).items
        assertEquals(listOf("Baltic Lending", "Nordic Credit", "Vilnius Finance"), sections.map { it.title })
        assertEquals("https://assets.example/docs/bp-lc1.pdf", sections.first().docs.single().url)
    }
}
