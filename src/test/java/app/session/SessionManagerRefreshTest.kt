/*
 * Checks SessionManager.validateAccessToken against a UserAccountApi built as a dynamic proxy that
 * answers only refreshToken. Each call records the authorization argument and the refresh token
 * sent, then returns a successful response holding the current response field. With a stored
 * refresh token, the exchange must emit the new access token and store the new refresh token.
 * Without one, it must fail with EmailLoginNeeded and send nothing.
 */
package app.session

import app.biometric.BiometricKeyRepository
import app.data.api.ApiRequestTransformer
import app.data.api.PublicKeyRemoteSource
import app.data.api.UserAccountApi
import app.locale.LocalePreferences
import app.network.ContextHolder
import app.provider2.AnalyticsManager
import app.provider2.CrashAnalytics
import com.pritatec.data.session.AuthenticationException
import com.pritatec.data.user.model.RefreshTokenResponseDO
import com.pritatec.data.user.model.body.RefreshTokenCredentials
import crypto.AesManager
import crypto.KeyManager
import error.response.ErrorResponseParser
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response
import session.BrazeSession
import storage.KeyValueStorage
import java.lang.reflect.Proxy

/** The session refresh: the stored refresh token is exchanged for a new access token (validateAccessToken). */
@RunWith(RobolectricTestRunner::class)
class SessionManagerRefreshTest {

    private val context = RuntimeEnvironment.getApplication()
    private val storage = KeyValueStorage(context.getSharedPreferences("session-refresh-test", 0))
    /**
     * The Success values a2 and r2 are what the emitted token and the stored KEY_REFRESH_TOKEN are
     * checked against.
     */
    private var response: RefreshTokenResponseDO = RefreshTokenResponseDO.Success("a2", "r2", false)
    private val requests = mutableListOf<Pair<String?, String>>()

    /**
     * Any other API method fails the check with its name as the message, so an unexpected call
     * shows up in the test failure.
     */
    private val api = Proxy.newProxyInstance(UserAccountApi::class.java.classLoader, arrayOf(UserAccountApi::class.java)) { _, method, args ->
        check(method.name == "refreshToken") { method.name }
        // args[1] holds the value the first test expects as Bearer a1, and args[2] is the
        // credentials body whose refresh token is recorded.
        requests += (args[1] as String?) to (args[2] as RefreshTokenCredentials).refreshToken
        Single.just(Response.success(response))
    } as UserAccountApi

    private val manager = SessionManager(
        PublicKeyRemoteSource(api, ApiRequestTransformer(ErrorResponseParser(context), ContextHolder(context), LocalePreferences(context))),
        storage,
        KeyManager(AesManager()),
        BiometricKeyRepository(CrashAnalytics(AnalyticsManager(context, object : BrazeSession {}, LocalePreferences(context)))),
    )

    @Test
    fun storedRefreshTokenIsExchangedAndTheNewOneKept() {
        manager.saveRefreshToken("r1")
        manager.validateAccessToken("a1").test().assertValue("a2")
        assertEquals(listOf<Pair<String?, String>>("Bearer a1" to "r1"), requests)
        // The new refresh token replaces r1 under KEY_REFRESH_TOKEN in the storage the manager was
        // built with.
        assertEquals("r2", storage.getString("KEY_REFRESH_TOKEN", null))
    }

    @Test
    fun withoutStoredTokenEmailLoginIsNeeded() {
        // Without a saved refresh token the manager fails before calling the API, as the empty
        // requests list shows.
        manager.validateAccessToken("a1").test().assertError(AuthenticationException.EmailLoginNeeded)
        assertTrue(requests.isEmpty())
    }
}
