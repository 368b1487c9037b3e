package app.session

import com.pritatec.data.common.model.ChallengeDO
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Holds the user's stored credentials (refresh token and PIN-encrypted private key) and signs
 * the server's challenges with them.
 */
interface Authenticator {
    fun loadCredentials(): StoredCredentials

    /**
     * Signs the [challenge] with the private key that [pinCode] decrypts and validates it.
     */
    fun verifyPin(challenge: ChallengeDO, pinCode: String): Completable

    /**
     * Exchanges the stored refresh token, with [accessToken] as authorization.
     */
    fun validateAccessToken(accessToken: String): Single<*>

    /**
     * Asks for a login challenge to sign with the PIN or biometric key: the stored refresh token is
     * exchanged with [accessToken] as authorization, and the server answers with a challenge
     * (RefreshTokenResponseDO.Failure) while the session waits for a signature.
     */
    fun requestChallenge(accessToken: String): Single<*>

    /**
     * Clears the stored credentials and the biometric key.
     */
    fun refreshSession(): Completable

    fun logout(accessToken: String): Completable

    /**
     * Signs the server's PIN-change challenge with [currentPin], then keeps the private key under [newPin].
     */
    fun changePin(accessToken: String, currentPin: String, newPin: String): Completable

    /**
     * Registers a new key pair for PIN login and keeps its private key under [pinCode].
     */
    fun registerPin(accessToken: String, pinCode: String): Completable

    fun verifyOneTimePassword(accessToken: String, oneTimePassword: String): Completable
}
