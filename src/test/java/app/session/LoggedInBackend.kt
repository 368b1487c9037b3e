package app.session

import api.ApiUrlProvider
import app.account.DeviceIdStore
import app.account.NotificationStateStore
import app.account.UserRepository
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
import app.signup.email.SerializationConverterFactory
import app.sms.SmsAnalytics
import app.time.ElapsedRealtimeClock
import com.pritatec.core.utils.ext.ObjectMapperFactory
import config.AppConfig
import crypto.AesManager
import crypto.KeyManager
import error.response.ErrorResponseParser
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import push.BrazeManager
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import server.BackendServer
import server.call
import server.registerWithDeposit
import storage.KeyValueStorage
import streams.EventStream
import theme.StringResources

/**
 * Test fixture: the app's network and session classes wired as the app joins them, against a started stand-in server.
 * [storage] (file [prefs]) holds the session and settings, [credentials] (file [credentialPrefs]) the authenticator's
 * refresh token and PIN-encrypted key, as the app's graph keeps them apart.
 */
class LoggedInBackend(prefs: String, credentialPrefs: String = prefs) {
    val context = RuntimeEnvironment.getApplication()
    val server = BackendServer().start()
    val storage = KeyValueStorage(context.getSharedPreferences(prefs, 0))
    val credentials = KeyValueStorage(context.getSharedPreferences(credentialPrefs, 0))
    val strings = object : StringResources { override fun getString(id: Int) = "" }
    val urls = ApiUrlProvider(storage, AppConfig(strings)).apply { saveEndPointUrl(server.url) }
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(urls.getApiUrl())
        .client(OkHttpClient.Builder().addInterceptor(ApiKeyInterceptor(urls)).build())
        // The app's converter (DependencyFactory kind 3): kotlinx serialization for the types it handles, Jackson for the others.
        .addConverterFactory(SerializationConverterFactory(JacksonConverterFactory.create(ObjectMapperFactory.createMapper()),
            Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())))
        // The app's call adapter: calls run on the thread that subscribes, i.e. on the view models' schedulers.
        .addCallAdapterFactory(EventStream(10))
        .build()
    val requests = ApiRequestTransformer(ErrorResponseParser(context), ContextHolder(context), LocalePreferences(context))
    val analytics = AnalyticsManager(context, BrazeManager(context), LocalePreferences(context))
    val authenticator = SessionManager(
        PublicKeyRemoteSource(retrofit.create(UserAccountApi::class.java), requests), credentials, KeyManager(AesManager()),
        BiometricKeyRepository(CrashAnalytics(analytics)),
    )
    val devices = DeviceIdStore(storage)
    val notices = NotificationStateStore(context)
    val session = com.pritatec.data.session.SessionManager(authenticator, ElapsedRealtimeClock,
        AuthErrorMapper(authenticator, GlobalTriggers(), strings), storage, devices, notices)
    val schedulers = object : SchedulerProvider {
        override fun ioScheduler() = Schedulers.trampoline()
        override fun mainThreadScheduler() = Schedulers.trampoline()
    }
    /** IO work waits on [ioTasks] until a test triggers it; main-thread work runs at once. */
    val ioTasks = io.reactivex.rxjava3.schedulers.TestScheduler()
    val queuedSchedulers = object : SchedulerProvider {
        override fun ioScheduler() = ioTasks
        override fun mainThreadScheduler() = Schedulers.trampoline()
    }

    fun errorMapper() = AuthErrorMapper(authenticator, GlobalTriggers(), strings)

    fun users() = UserRepository(PublicKeyRemoteSource(retrofit.create(UserAccountApi::class.java), requests), session, errorMapper(),
        analytics, devices, notices)

    /** The second form: a user registered with [deposit] EUR whose access token the session takes as it is; returns the token. */
    fun signIn(email: String, deposit: Double): String =
        server.registerWithDeposit(email, "correct-horse", deposit).also { session.setAccessToken(it) }

    /** The id of the signed-in user's EUR account. */
    fun accountId(token: String): String =
        ((server.call("GET", "v2/accounts", null, token)["accounts"] as List<*>).first { (it as Map<*, *>)["currency"] == "EUR" } as Map<*, *>)["id"] as String

    fun logIn(email: String, password: String) = LoginPresenter(schedulers, session, FieldValidator(strings, 0),
        FieldValidator(strings, 1), devices, strings, SmsAnalytics(analytics)).apply {
        model.emailText.set(email)
        model.passwordText.set(password)
        submit()
        repeat(500) { if (model.loading.get()) Thread.sleep(20) }
    }
}
