package app.auth2

import app.session.SessionManager
import com.pritatec.data.session.SessionRepository
import io.reactivex.rxjava3.core.Completable

/**
 * Runs one authentication step for the given session. Variant 0 registers a PIN key, 1 logs in
 * with a PIN, and any other value verifies a one-time password. The credential is read as the PIN
 * or the password to match.
 */
class TokenAuthStep(
    val sessionRepository: SessionRepository,
    val credential: String,
    val variant: Int,
) : Function1<SessionInfo, Completable> {
    override fun invoke(sessionInfo: SessionInfo): Completable {
        val authenticator = sessionRepository.sessionManager
        val accessToken = sessionInfo.accessToken
        return when (variant) {
            // Registers a fresh public key for PIN login and keeps the private key under the PIN once the server accepts it
            0 -> authenticator.registerPin(accessToken, credential)
            1 -> {
                val pinCode = credential
                // The PIN is checked by signing the server's challenge with the private key it decrypts;
                // with no stored key the user has to log in with e-mail first (verifyPin fails at once).
                val securityManager = authenticator as SessionManager
                securityManager.apiClient.getChangePinChallenge(accessToken)
                    .flatMapCompletable { challenge -> authenticator.verifyPin(challenge, pinCode) }
            }
            // The password is sent in the body under the key "oneTimePassword".
            else -> authenticator.verifyOneTimePassword(accessToken, credential)
        }
    }
}
