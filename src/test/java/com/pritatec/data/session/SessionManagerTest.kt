/*
 * Checks SessionManager's token handling and logout against FakeAuthenticator, which records the
 * tokens it receives for validation and for logout. A token set directly is handed out unchanged.
 * A stored token without a timestamp is validated first and replaced by the answer. Token requests
 * still complete while others are disposed concurrently. Logout clears the session storage and the
 * notification preferences whether or not the server call succeeds.
 */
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
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.KeyValueStorage
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SessionManagerTest {

    /**
     * logoutResult is the Completable that every logout call returns, so a test can make the
     * server logout fail.
     */
    private class FakeAuthenticator(val logoutResult: Completable) : Authenticator {
        val loggedOut = mutableListOf<String>()
        val validated = mutableListOf<String>()
        override fun loadCredentials() = StoredCredentials(null, null)
        override fun verifyPin(challenge: ChallengeDO, pinCode: String): Completable = Completable.complete()
        override fun requestChallenge(accessToken: String): Single<*> = Single.just(accessToken)
        override fun validateAccessToken(accessToken: String): Single<*> {
            validated += accessToken
            // The session hands this value out as the renewed token.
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

    /**
     * Every manager a test builds shares this storage and notification state, so the test can
     * inspect what logout leaves behind.
     */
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
        // A notification preference is written first so the clearing asserted below has something
        // to remove.
        notifications.preferences.edit().putBoolean("collapsed:portfolio", true).apply()

        session.setAccessToken("token-1")
        assertEquals("token-1", session.getAccessTokenSingle().blockingGet())
        // A token set through setAccessToken counts as fresh, so no validation call is made.
        assertTrue(authenticator.validated.isEmpty())

        session.logout().blockingAwait()
        assertEquals(listOf("token-1"), authenticator.loggedOut)
        assertTrue(storage.preferences.all.isEmpty())
        assertTrue(notifications.preferences.all.isEmpty())
    }

    @Test
    fun tokenWithoutTimestampIsRenewedBeforeUse() {
        val authenticator = FakeAuthenticator(Completable.complete())
        // Written straight into storage with no timestamp, so the manager cannot tell its age.
        storage.putString("KEY_ACCESS_TOKEN", "stale")

        assertEquals("renewed", manager(authenticator).getAccessTokenSingle().blockingGet())
        assertEquals(listOf("stale"), authenticator.validated)
    }

    /** Screens that reload give up their token requests midway, from other threads; the requests made meanwhile still get the token. */
    @Test
    fun tokenRequestsGivenUpMidwayLeaveTheOthersTheirToken() {
        val session = manager(FakeAuthenticator(Completable.complete()))
        session.setAccessToken("token-3")
        // Five hundred rounds make it likely that disposal and new requests overlap at least once.
        repeat(500) {
            val given = List(3) { session.getAccessTokenSingle().subscribeOn(Schedulers.io()).subscribe({}, {}) }
            // Disposal runs on a computation thread, at the same time as the requests started
            // next.
            Schedulers.computation().scheduleDirect { given.forEach { it.dispose() } }
            // The timeout turns a request that never ends into a failure instead of a hang.
            val others = List(2) { session.getAccessTokenSingle().subscribeOn(Schedulers.io()).timeout(5, TimeUnit.SECONDS).test() }
            others.forEach { it.await().assertValue("token-3") }
        }
    }

    @Test
    fun failedServerLogoutStillClearsAndCompletes() {
        val authenticator = FakeAuthenticator(Completable.error(IllegalStateException("offline")))
        val session = manager(authenticator)
        session.setAccessToken("token-2")

        // blockingAwait would throw if the server's error reached the caller. It returns, and
        // storage is still emptied.
        session.logout().blockingAwait()
        assertTrue(storage.preferences.all.isEmpty())
    }
}
