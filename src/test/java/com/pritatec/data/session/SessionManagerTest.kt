package com.pritatec.data.session

import android.content.Context
import app.account.DeviceIdStore
import app.account.NotificationStateStore
import app.events.GlobalErrorHandler
import app.session.Authenticator
import app.session.StoredCredentials
import app.time.ElapsedRealtimeClock
import com.pritatec.data.common.model.ChallengeDO
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.KeyValueStorage

@RunWith(RobolectricTestRunner::class)
class SessionManagerTest {

    private class FakeAuthenticator(val logoutResult: Completable) : Authenticator {
        val loggedOut = mutableListOf<String>()
        val validated = mutableListOf<String>()
        override fun loadCredentials() = StoredCredentials(null, null)
        override fun verifyPin(challenge: ChallengeDO, pinCode: String): Completable = Completable.complete()
        override fun requestChallenge(accessToken: String): Single<*> = Single.just(accessToken)
        override fun validateAccessToken(accessToken: String): Single<*> {
            validated += accessToken
            return Single.just("renewed")
        }
        override fun refreshSession(): Completable = Completable.complete()
        override fun logout(accessToken: String): Completable {
            loggedOut += accessToken
            return logoutResult
        }
        override fun changePin(accessToken: String, currentPin: String, newPin: String): Completable = Completable.complete()
        override fun registerPin(accessToken: String, pinCode: String): Completable = Completable.complete()
        override fun verifyOneTimePassword(accessToken: String, oneTimePassword: String): Completable = Completable.complete()
    }

    private val context: Context = RuntimeEnvironment.getApplication()
    private val storage = KeyValueStorage(context.getSharedPreferences("session-test", Context.MODE_PRIVATE))
    private val notifications = NotificationStateStore(context)

    private fun manager(authenticator: Authenticator) = SessionManager(
        authenticator, ElapsedRealtimeClock,
        object : GlobalErrorHandler {
            override fun handleError(throwable: Throwable): Completable = Completable.complete()
        },
        storage, DeviceIdStore(storage), notifications,
    )

    @Test
    fun sessionStartsWithFreshTokenAndLogoutEndsIt() {
        val authenticator = FakeAuthenticator(Completable.complete())
        val session = manager(authenticator)
        notifications.preferences.edit().putBoolean("collapsed:portfolio", true).apply()

        session.setAccessToken("token-1")
        assertEquals("token-1", session.getAccessTokenSingle().blockingGet())
        assertTrue(authenticator.validated.isEmpty())

        session.logout().blockingAwait()
        assertEquals(listOf("token-1"), authenticator.loggedOut)
        assertTrue(storage.preferences.all.isEmpty())
        assertTrue(notifications.preferences.all.isEmpty())
    }

    @Test
    fun tokenWithoutTimestampIsRenewedBeforeUse() {
        val authenticator = FakeAuthenticator(Completable.complete())
        storage.putString("KEY_ACCESS_TOKEN", "stale")

        assertEquals("renewed", manager(authenticator).getAccessTokenSingle().blockingGet())
        assertEquals(listOf("stale"), authenticator.validated)
    }

    @Test
    fun failedServerLogoutStillClearsAndCompletes() {
        val authenticator = FakeAuthenticator(Completable.error(IllegalStateException("offline")))
        val session = manager(authenticator)
        session.setAccessToken("token-2")

        session.logout().blockingAwait()
        assertTrue(storage.preferences.all.isEmpty())
    }
}
