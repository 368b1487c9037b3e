package app.welnono

import analytics2.AnalyticsHolder
import api.ApiUrlProvider
import app.account.DeviceIdStore
import app.account.NotificationStateStore
import app.biometric.BiometricKeyRepository
import app.data.api.ApiRequestTransformer
import app.data.api.PublicKeyRemoteSource
import app.data.api.UserAccountApi
import app.events.AuthErrorMapper
import app.events.GlobalTriggers
import app.form.TextFieldItem
import app.form.validation.FieldValidator
import app.locale.LocalePreferences
import app.login.LoginPresenter
import app.network.ContextHolder
import app.network.interceptors.ApiKeyInterceptor
import app.provider.ComponentFactory2
import app.provider2.AnalyticsManager
import app.provider2.CrashAnalytics
import app.quaravex.FormFieldMapper
import app.scheduler.SchedulerProvider
import app.sms.SmsAnalytics
import app.time.ElapsedRealtimeClock
import com.pritatec.core.utils.ext.ObjectMapperFactory
import com.pritatec.data.session.SessionManager
import com.pritatec.dynamic.forms.ui.WelnoNoArgs
import com.pritatec.dynamic.forms.ui.WelnoNoViewModel
import config.AppConfig
import crypto.AesManager
import crypto.KeyManager
import error.response.ErrorResponseParser
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import stats.StatsDependencies
import storage.KeyValueStorage
import theme.StringResources

/**
 * The dynamic forms job against the backend stand-in: a logged-in user opens the first AML questionnaire, whose
 * view model loads the page with the session's token and shows its field and action; a submit without the
 * answer marks the field with the server's error, and a submit with it leads to the next questionnaire.
 */
@RunWith(RobolectricTestRunner::class)
class WelnoNoFormTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    private val storage = KeyValueStorage(context.getSharedPreferences("forms-test", 0))
    private val strings = object : StringResources { override fun getString(id: Int) = "" }
    private val urls = ApiUrlProvider(storage, AppConfig(strings)).apply { saveEndPointUrl(server.url) }
    private val retrofit = Retrofit.Builder()
        .baseUrl(urls.getApiUrl())
        .client(OkHttpClient.Builder().addInterceptor(ApiKeyInterceptor(urls)).build())
        .addConverterFactory(JacksonConverterFactory.create(ObjectMapperFactory.createMapper()))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()
    private val api = retrofit.create(UserAccountApi::class.java)
    private val requests = ApiRequestTransformer(ErrorResponseParser(context), ContextHolder(context), LocalePreferences(context))
    private val analytics = AnalyticsManager(context, object : BrazeSession {}, LocalePreferences(context))
    private val authenticator = app.session.SessionManager(
        PublicKeyRemoteSource(api, requests), storage, KeyManager(AesManager()), BiometricKeyRepository(CrashAnalytics(analytics)),
    )
    private val devices = DeviceIdStore(storage)
    private val errors = AuthErrorMapper(authenticator, GlobalTriggers(), strings)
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
        repeat(500) { if (model.loading.get()) Thread.sleep(20) }
    }

    @Test
    fun questionnaireLoadsThenSubmitsToTheNextForm() {
        server.registerWithDeposit("ann@example.com", "correct-horse", 100.0)
        logIn()
        val source = StatsDependencies(WelnoNoDataSource(retrofit.create(WelnoNoApi::class.java), requests, urls), errors, session)
        val viewModel = WelnoNoViewModel(schedulers, source, ComponentFactory2(22).get() as FormFieldMapper, RetryDelay(),
            AnalyticsHolder(analytics), strings, WelnoNoArgs.PEP.pageUrl, true)
        repeat(500) { if (viewModel.state.forms.get().isEmpty()) Thread.sleep(20) }

        assertEquals("Continue", viewModel.state.bottomActionText.get())
        val answer = viewModel.state.forms.get().single() as TextFieldItem
        assertEquals("answer", answer.id)
        assertFalse(viewModel.state.pageLoading.get())

        viewModel.submitForm(mapOf("answer" to ""))
        repeat(500) { if (viewModel.state.submitLoading.get()) Thread.sleep(20) }
        assertEquals("Answer is required", answer.errorText.get())

        val next = viewModel.submitEvents.test()
        viewModel.submitForm(mapOf("answer" to "No"))
        repeat(500) { if (next.values().isEmpty()) Thread.sleep(20) }
        assertEquals(listOf("/v1/user/aml-questionnaire/source-of-funds"), next.values())
        assertFalse(viewModel.state.submitLoading.get())
    }
}
