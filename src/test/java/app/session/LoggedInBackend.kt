package app.session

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
import config.AppConfig
import crypto.AesManager
import crypto.KeyManager
import error.response.ErrorResponseParser
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory
import server.BackendServer
import session.BrazeSession
import storage.KeyValueStorage
import theme.StringResources

/** Test fixture: the app's network and session classes wired as the app joins them, against a started stand-in server. */
class LoggedInBackend(prefs: String) {
    val context = RuntimeEnvironment.getApplication()
    val server = BackendServer().start()
    private val storage = KeyValueStorage(context.getSharedPreferences(prefs, 0))
    val strings = object : StringResources { override fun getString(id: Int) = "" }
    private val urls = ApiUrlProvider(storage, AppConfig(strings)).apply { saveEndPointUrl(server.url) }
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(urls.getApiUrl())
        .client(OkHttpClient.Builder().addInterceptor(ApiKeyInterceptor(urls)).build())
        .addConverterFactory(JacksonConverterFactory.create(ObjectMapperFactory.createMapper()))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()
    val requests = ApiRequestTransformer(ErrorResponseParser(context), ContextHolder(context), LocalePreferences(context))
    private val analytics = AnalyticsManager(context, object : BrazeSession {}, LocalePreferences(context))
    val authenticator = SessionManager(
        PublicKeyRemoteSource(retrofit.create(UserAccountApi::class.java), requests), storage, KeyManager(AesManager()),
        BiometricKeyRepository(CrashAnalytics(analytics)),
    )
    private val devices = DeviceIdStore(storage)
    val session = com.pritatec.data.session.SessionManager(authenticator, ElapsedRealtimeClock,
        AuthErrorMapper(authenticator, GlobalTriggers(), strings), storage, devices, NotificationStateStore(context))
    val schedulers = object : SchedulerProvider {
        override fun ioScheduler() = Schedulers.trampoline()
        override fun mainThreadScheduler() = Schedulers.trampoline()
    }

    fun errorMapper() = AuthErrorMapper(authenticator, GlobalTriggers(), strings)

    fun loginPresenter() = LoginPresenter(schedulers, session, FieldValidator(strings, 0),
        FieldValidator(strings, 1), devices, strings, SmsAnalytics(analytics))

    fun logIn(email: String, password: String) = loginPresenter().apply {
        model.emailText.set(email)
        model.passwordText.set(password)
        submit()
        repeat(500) { if (model.loading.get()) Thread.sleep(20) }
    }
}
