/*
 * Gives tests a UserSession that answers each call at once. It returns a fixed token and the first
 * LoginType constant, completes every Completable and emits a single Unit for setPinCode.
 * getSessionState throws UnsupportedOperationException.
 */
package app.auth2

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/** A logged-in session for tests that accepts every call; a test overrides what it checks. */
open class AcceptingSession : UserSession {
    override fun getAccessTokenSingle(): Single<String> = Single.just("token")
    override fun getLoginType(): LoginType = LoginType.values().first()
    /**
     * A test whose code reads the session state fails here unless its subclass overrides this.
     */
    override fun getSessionState(): SessionInfo = throw UnsupportedOperationException()
    override fun setAccessToken(token: String) = Unit
    override fun logout(): Completable = Completable.complete()
    override fun changePin(currentPin: String, newPin: String): Completable = Completable.complete()
    override fun setPinCode(pin: String): Observable<Unit> = Observable.just(Unit)
    override fun verifyOneTimePassword(oneTimePassword: String): Completable = Completable.complete()
}
