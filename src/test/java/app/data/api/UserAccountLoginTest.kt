package app.data.api

import api.ApiUrlProvider
import app.account.DeviceIdStore
import app.account.NotificationStateStore
import app.biometric.BiometricKeyRepository
import app.events.AuthErrorMapper
import app.events.GlobalTriggers
import app.locale.LocalePreferences
import app.network.ContextHolder
import app.network.interceptors.ApiKeyInterceptor
import app.provider2.AnalyticsManager
import app.provider2.CrashAnalytics
import app.time.ElapsedRealtimeClock
import com.fasterxml.jackson.databind.ObjectMapper
import com.pritatec.core.utils.ext.ObjectMapperFactory
import com.pritatec.data.session.SessionManager
import com.pritatec.data.user.model.body.LoginCredentials
import config.AppConfig
import crypto.AesManager
import crypto.KeyManager
import error.response.ErrorResponseParser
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
import server.BackendServer
import session.BrazeSession
import storage.KeyValueStorage
import theme.StringResources
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/**
 * The login job against the backend stand-in: the API address comes from the app's own setting (KEY_API_URL),
 * the app's UserAccountApi logs in, the app's session managers keep the tokens, and the accounts read with the
 * session's access token show the balance.
 */
@RunWith(RobolectricTestRunner::class)
class UserAccountLoginTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    /** Registers a user and books a bank deposit (test setup in raw HTTP). */
    private fun registerWithDeposit(email: String, password: String, amount: Double) {
        val json = ObjectMapper()
        val http = HttpClient.newHttpClient()
        fun call(method: String, path: String, body: Any?, token: String?): Map<*, *> {
            val request = HttpRequest.newBuilder(URI.create(server.url + path))
                .method(method, HttpRequest.BodyPublishers.ofString(json.writeValueAsString(body ?: emptyMap<String, Any>())))
                .header("Content-Type", "application/json")
                .apply { if (token != null) header("Authorization", "Bearer $token") }
                .build()
            val text = http.send(request, HttpResponse.BodyHandlers.ofString()).body()
            return if (text.isEmpty()) emptyMap<Any, Any>() else json.readValue(text, Map::class.java)
        }
        val registration = call("POST", "v1/user/preregister", mapOf("email" to email), null)["registrationToken"] as String
        call("PUT", "v1/user/preregister", mapOf("name" to "Ann", "surname" to "Lee", "password" to password,
            "country" to "LV", "promoCode" to null, "isLegal" to false), registration)
        val token = call("POST", "v1/user/register", null, registration)["accessToken"] as String
        call("POST", "v1/wallet/bank-payment", mapOf("language" to "en", "baseAmount" to mapOf("amount" to amount, "currency" to "EUR")), token)
    }

    @Test
    fun loginKeepsTheSessionAndReadsTheAccountBalance() {
        registerWithDeposit("ann@example.com", "correct-horse", 100.0)

        val storage = KeyValueStorage(context.getSharedPreferences("login-test", 0))
        val strings = object : StringResources { override fun getString(id: Int) = "" }
        val urls = ApiUrlProvider(storage, AppConfig(strings))
        urls.saveEndPointUrl(server.url)

        val api = Retrofit.Builder()
            .baseUrl(urls.getApiUrl())
            .client(OkHttpClient.Builder().addInterceptor(ApiKeyInterceptor(urls)).build())
            .addConverterFactory(JacksonConverterFactory.create(ObjectMapperFactory.createMapper()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(UserAccountApi::class.java)
        val requests = ApiRequestTransformer(ErrorResponseParser(context), ContextHolder(context), LocalePreferences(context))
        val authenticator = app.session.SessionManager(
            PublicKeyRemoteSource(api, requests), storage, KeyManager(AesManager()),
            BiometricKeyRepository(CrashAnalytics(AnalyticsManager(context, object : BrazeSession {}, LocalePreferences(context)))),
        )
        val devices = DeviceIdStore(storage)
        val session = SessionManager(authenticator, ElapsedRealtimeClock, AuthErrorMapper(authenticator, GlobalTriggers(), strings),
            storage, devices, NotificationStateStore(context))

        val login = requests.execute(api.login(requests.getLanguageCode(),
            LoginCredentials("ann@example.com", "correct-horse", devices.getDeviceId()))).blockingGet()
        authenticator.saveRefreshToken(login.refreshToken)
        session.setAccessToken(login.accessToken)

        val token = session.getAccessTokenSingle().blockingGet()
        val accounts = requests.execute(api.getAccounts(requests.getLanguageCode(), null, ApiRequestTransformer.bearer(token))).blockingGet()
        val eur = accounts.accounts.single { it.currency == "EUR" }
        assertEquals(100.0, eur.available.amount, 0.0)
        assertEquals(login.refreshToken, authenticator.loadCredentials().refreshToken)
    }
}
