package app.auth2

import android.util.Base64
import app.data.api.ApiRequestTransformer
import app.session.AuthMethod
import app.session.SessionManager
import app.ui.common.toPemString
import com.pritatec.data.session.AuthenticationException
import com.pritatec.data.session.SessionRepository
import crypto.KeyManager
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
        val sessionManager = sessionRepository.sessionManager as SessionManager
        val accessToken = sessionInfo.accessToken
        return when (variant) {
            0 -> {
                // Registers a fresh public key for PIN login and keeps the key pair once the server accepts it
                val pinCode = credential
                val pair = KeyManager.generateKeyPair()
                val publicKey = toPemString(pair.public)
                // The PEM text is UTF-8 encoded, then Base64 encoded with NO_WRAP so the key goes
                // in one line with no line breaks.
                val encodedKey = Base64.encodeToString(publicKey.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
                sessionManager.authService.registerPublicKey(accessToken, encodedKey, AuthMethod.pin)
                    .doOnComplete { sessionManager.storeKeyPair(pair, pinCode) }
            }
            1 -> {
                val pinCode = credential
                val email = sessionManager.storedCredentials().email
                // PIN login needs a stored e-mail, otherwise the user has to log in with e-mail first
                if (!email.isNullOrEmpty()) {
                    val authService = sessionManager.authService
                    val requestTransformer = authService.requestTransformer
                    val clientHeader = requestTransformer.clientHeader()
                    val authorization = ApiRequestTransformer.authorizationHeader(accessToken)
                    // The PIN login runs only after the challenge request succeeds. The stored
                    // e-mail goes with it, and if the challenge fails nothing else is sent.
                    requestTransformer.toSingle(authService.api.getPinLoginChallenge(clientHeader, authorization))
                        .flatMapCompletable { challenge -> sessionManager.loginWithPin(challenge, pinCode, email) }
                } else {
                    // Fails at once, so no request is made.
                    Completable.error(AuthenticationException.EmailLoginNeeded)
                }
            }
            else -> {
                val oneTimePassword = credential
                val authService = sessionManager.authService
                val requestTransformer = authService.requestTransformer
                val clientHeader = requestTransformer.clientHeader()
                val authorization = ApiRequestTransformer.authorizationHeader(accessToken)
                // The password is sent in the body under the key "oneTimePassword".
                val body = mapOf("oneTimePassword" to oneTimePassword)
                requestTransformer.toCompletable(authService.api.verifyOneTimePassword(clientHeader, authorization, body))
            }
        }
    }
}
