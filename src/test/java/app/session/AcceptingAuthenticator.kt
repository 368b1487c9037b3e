/*
 * Completable methods complete at once. Both Single methods, validateAccessToken and
 * requestChallenge, emit the access token passed in, so code that maps their result gets back the
 * token it supplied.
 */
package app.session

import com.pritatec.data.common.model.ChallengeDO
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/** An authenticator for tests with no stored credentials that accepts every call; a test overrides what it checks. */
open class AcceptingAuthenticator : Authenticator {
    /**
     * Both values are null, so callers find no stored credentials.
     */
    override fun loadCredentials() = StoredCredentials(null, null)
    /**
     * Any PIN passes, whatever the challenge.
     */
    override fun verifyPin(challenge: ChallengeDO, pinCode: String): Completable = Completable.complete()
    override fun validateAccessToken(accessToken: String): Single<*> = Single.just(accessToken)
    override fun requestChallenge(accessToken: String): Single<*> = Single.just(accessToken)
    override fun refreshSession(): Completable = Completable.complete()
    override fun logout(accessToken: String): Completable = Completable.complete()
    override fun changePin(accessToken: String, currentPin: String, newPin: String): Completable = Completable.complete()
    override fun registerPin(accessToken: String, pinCode: String): Completable = Completable.complete()
    override fun verifyOneTimePassword(accessToken: String, oneTimePassword: String): Completable = Completable.complete()
}
