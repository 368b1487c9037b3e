package com.pritatec.data.session

import app.account.DeviceIdStore
import app.account.NotificationStateStore
import app.auth.data.AuthDataRepository
import app.auth2.LoginType
import app.auth2.SessionInfo
import app.auth2.UserSession
import app.biometric.BiometricKeyRepository
import app.events.GlobalErrorHandler
import app.session.Authenticator
import storage.KeyValueStorage
import app.time.ElapsedRealtimeClock
import com.pritatec.data.user.model.LoginResponseDO

import android.os.SystemClock

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import java.util.concurrent.TimeUnit

/**
 * Maintains the API session.
 */
class SessionManager(
    /**
     * Authentication module.
     */
    internal val authenticator: Authenticator,
    /**
     * Source of elapsed realtime.
     */
    private val elapsedRealtime: ElapsedRealtimeClock,
    /**
     * Global error handler.
     */
    internal val globalErrorHandler: GlobalErrorHandler,
    /**
     * Stores session state.
     */
    private val storageManager: KeyValueStorage,
    /**
     * Cleared together with the session.
     */
    private val userManager: DeviceIdStore,
    /**
     * Cleared together with the session.
     */
    private val notificationStateManager: NotificationStateStore,
) : SessionRepository {
    /**
     * Session expiration timeout.
     */
    private val expiryMillis = TimeUnit.MINUTES.toMillis(9)

    /**
     * Age after which the access token is refreshed.
     */
    private val refreshMillis = TimeUnit.MINUTES.toMillis(5)

    /**
     * Current access token, refreshed when needed and shared between concurrent subscribers: they share the request
     * in flight, which runs to its end even when they are gone. (A replay().refCount() share lost later subscribers
     * for good when one was disposed while another subscribed.)
     */
    private val sharedAccessToken: Single<String> = Single.defer {
        synchronized(this) {
            tokenRequest ?: Single.fromCallable { getSessionState() }
                .flatMapCompletable { refreshIfExpired(it) }
                .toSingle { getSessionState().accessToken }
                .doOnError { clear() }
                .doFinally { synchronized(this) { tokenRequest = null } }
                .cache()
                .also { tokenRequest = it }
        }
    }

    /** The token request in flight, if any. */
    private var tokenRequest: Single<String>? = null

    /**
     * The login data behind the authenticator (its remote source and refresh-token store); the authenticator
     * the app graph builds is the security manager that holds both.
     */
    val authRepository: AuthDataRepository by lazy {
        val securityManager = authenticator as app.session.SessionManager
        AuthDataRepository(securityManager.apiClient, securityManager)
    }

    /** The session a fresh login gives: its access token, neither due for refresh nor expired. */
    fun toUserSession(login: LoginResponseDO): SessionInfo = SessionInfo(false, false, login.accessToken)

    /** Starts [session]: its access token becomes the current one, aged from now. */
    fun startSession(session: SessionInfo) = setAccessToken(session.accessToken)

    override fun getAccessTokenSingle(): Single<String> = sharedAccessToken

    override fun token(): Single<String> = sharedAccessToken

    override val sessionManager: Authenticator get() = authenticator

    override fun getLoginType(): LoginType {
            val credentials = authenticator.loadCredentials()
            // Both a refresh token and a private key are required. If either is missing, the
            // result is UNAUTHENTICATED whatever biometric key exists.
            return if (credentials.refreshToken != null && credentials.privateKey != null) {
                if (BiometricKeyRepository.getKeyStore().containsAlias(Keys.BIOMETRIC_KEY_NAME)) {
                    LoginType.BIOMETRY
                } else {
                    LoginType.PIN
                }
            } else {
                LoginType.UNAUTHENTICATED
            }
        }

    @Synchronized
    override fun getSessionState(): SessionInfo {
        val accessToken = storageManager.getString(Keys.KEY_ACCESS_TOKEN, "").orEmpty()
        // A missing timestamp yields Int.MIN_VALUE, so the session counts as expired.
        val timestamp = storageManager.preferences.getLong(Keys.KEY_TIMESTAMP, Int.MIN_VALUE.toLong())
        // Both ages use the same boot-based clock as the stored timestamp. Example: stored at
        // 100,000 ms and read at 450,000 ms gives an age of 350,000, which is over 300,000, so a
        // refresh is needed. It is under 540,000, so the session has not expired.
        val refreshNeeded = SystemClock.elapsedRealtime() - timestamp > refreshMillis
        val expired = SystemClock.elapsedRealtime() - timestamp > expiryMillis
        return SessionInfo(refreshNeeded, expired, accessToken)
    }

    @Synchronized
    override fun setAccessToken(token: String?) {
        // An unchanged token returns early, so setting the same token again keeps its original
        // timestamp and does not reset its age.
        if (token == storageManager.getString(Keys.KEY_ACCESS_TOKEN, null)) {
            return
        }

        storageManager.putString(Keys.KEY_ACCESS_TOKEN, token)
        // The timestamp uses elapsedRealtime, not wall-clock time, so changing the device clock
        // has no effect on session age. A reboot resets the clock base.
        storageManager.putTimestamp(SystemClock.elapsedRealtime())
    }

    /**
     * Local state is cleared whether the server logout succeeds or fails, and any error is
     * swallowed, so callers only ever see completion.
     */
    override fun logout(): Completable =
        Single.fromCallable { getSessionState().accessToken }
            .flatMapCompletable { token -> authenticator.logout(token).doOnTerminate { clear() } }
            .onErrorResumeNext { Completable.complete() }

    override fun changePin(currentPin: String, newPin: String): Completable =
        getAccessTokenSingle().flatMapCompletable { authenticator.changePin(it, currentPin, newPin) }

    override fun setPinCode(pin: String): Observable<Unit> =
        getAccessTokenSingle().flatMapCompletable { authenticator.registerPin(it, pin) }
            .andThen(Observable.just(Unit))

    override fun verifyOneTimePassword(oneTimePassword: String): Completable =
        getAccessTokenSingle().flatMapCompletable { authenticator.verifyOneTimePassword(it, oneTimePassword) }

    /**
     * This wipes the whole key-value storage, not only the token and timestamp keys.
     */
    internal fun clear() {
        storageManager.clear()
        userManager.clear()
        notificationStateManager.clear()
    }

    /**
     * Only hasTokenExpired (the refresh age) is checked. Because expiry (9 min) is longer than the
     * refresh age (5 min), an expired session also takes this path: the stored refresh token is
     * exchanged for a new access token, which is saved with a new timestamp.
     */
    private fun refreshIfExpired(sessionState: SessionInfo): Completable =
        if (sessionState.hasTokenExpired) {
            authenticator.validateAccessToken(sessionState.accessToken)
                .doOnSuccess { setAccessToken(it as String) }
                .ignoreElement()
        } else {
            Completable.complete()
        }

    private object Keys {
        const val KEY_ACCESS_TOKEN = "KEY_ACCESS_TOKEN"
        const val KEY_TIMESTAMP = "KEY_TIMESTAMP"
        const val BIOMETRIC_KEY_NAME = "BIOMETRIC_KEY_NAME"
    }
}
