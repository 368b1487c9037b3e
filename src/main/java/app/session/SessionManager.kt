package app.session

import app.biometric.BiometricKeyRepository
import mappers.ResponseMapper
import app.data.api.PublicKeyRemoteSource
import tasks.SignatureTask
import storage.KeyValueStorage
import com.pritatec.data.common.model.ChallengeDO
import com.pritatec.data.session.AuthenticationException
import crypto.KeyManager
import crypto.SigningTask
import java.security.Signature

/**
 * User session security manager
 */
class SessionManager(
    val apiClient: PublicKeyRemoteSource,
    val secureStorage: KeyValueStorage,
    val pinCodeManager: KeyManager,
    val biometryManager: BiometricKeyRepository
) : Authenticator {
    /**
     * Saves refreshToken
     */
    @Synchronized
    fun saveRefreshToken(refreshToken: String?) {
        // The key string must match the one read in loadCredentials. Synchronized so saves from
        // several handlers run one at a time.
        secureStorage.putString("KEY_REFRESH_TOKEN", refreshToken)
    }

    /**
     * Verifies the signature of the [challenge] using the private key and [pinCode]
     */
    override fun verifyPin(
        challenge: ChallengeDO,
        pinCode: String
    ): io.reactivex.rxjava3.core.Completable {
        val privateKey = loadCredentials().privateKey
        // A missing or blank private key skips signing and fails with EmailLoginNeeded.
        return if (!privateKey.isNullOrBlank())
            verifyPinChallenge(
                messedKey = privateKey,
                pinCode = pinCode,
                challenge = challenge.challenge,
                challengeId = challenge.challengeId
            )
        else
            io.reactivex.rxjava3.core.Completable.error(AuthenticationException.EmailLoginNeeded)
    }


    /**
     * Loads necessary authentication credentials from the secure storage
     */
    override fun loadCredentials() = StoredCredentials(
        refreshToken = secureStorage.getString("KEY_REFRESH_TOKEN", null),
        privateKey = secureStorage.getString("KEY_PRIVATE_KEY", null)
    )

    /**
     * Clears the stored session data and then deletes the biometric key
     */
    override fun refreshSession(): df.b_2 = df.b_2(
        0,
        df.d_2(io.reactivex.rxjava3.functions.Action { secureStorage.clear() }, 2),
        biometryManager.deleteKey()
    )

    /**
     * Logging out clears the stored credentials and the biometric key, as [refreshSession] does.
     */
    override fun logout(accessToken: String): df.b_2 = refreshSession()

    /**
     * Refreshes the session for [accessToken] and maps the refresh response
     */
    override fun validateAccessToken(accessToken: String): hf.f_2 {
        return hf.f_2(refreshAccessToken(accessToken), ResponseMapper(16), 0)
    }

    /** The refresh-token request, whose challenge answer is the login challenge (a new refresh token is saved). */
    override fun requestChallenge(accessToken: String): hf.d_2 = refreshAccessToken(accessToken)

    /**
     * Exchanges the stored refresh token using [accessToken]
     * and saves the refresh token that is returned
     */
    fun refreshAccessToken(accessToken: String): hf.d_2 {
        // Credentials are read through a lambda rather than when this method is called.
        val credentials = gf.g_2(java.util.concurrent.Callable { loadCredentials() }, 2)
        // accessToken becomes the authorization header. A null stored refresh token fails with
        // EmailLoginNeeded.
        val refreshed = hf.f_2(credentials, AuthSteps(this, accessToken, 2), 0)
        // Only a Success response saves the returned refresh token.
        return hf.d_2(refreshed, SessionResultHandler(this, 1), 2)
    }

    /**
     * Signs the [challenge] with the stored private key and [pinCode]
     * and validates the signature for [challengeId]
     */
    fun verifyPinChallenge(
        messedKey: String,
        pinCode: String,
        challenge: String,
        challengeId: String
    ): df.b_2 = df.b_2(
        8,
        gf.g_2(SigningTask(pinCodeManager, messedKey, pinCode, challenge), 2),
        AuthSteps(this, challengeId, 0)
    )

    /**
     * Verifies the signature of the [challenge] using the private key and [signature]
     */
    fun verifyBiometry(
        challenge: ChallengeDO,
        signature: Signature
    ): df.b_2 {
        val challengeText = challenge.challenge
        val challengeId = challenge.challengeId
        // Same order as the PIN path, but mode 3 marks the signature as biometry.
        return df.b_2(
            8,
            gf.g_2(SignatureTask(1, signature, challengeText), 2),
            AuthSteps(this, challengeId, 3)
        )
    }

    /**
     * The current PIN's key signs the server's change-pin challenge; once validated, the same
     * private key is stored encrypted under [newPin].
     */
    override fun changePin(accessToken: String, currentPin: String, newPin: String): io.reactivex.rxjava3.core.Completable =
        apiClient.getChangePinChallenge(accessToken)
            .flatMapCompletable { challenge -> verifyPin(challenge, currentPin) }
            .andThen(io.reactivex.rxjava3.core.Completable.fromAction {
                val privateKey = pinCodeManager.decryptPrivateKey(loadCredentials().privateKey.orEmpty(), currentPin)
                storePrivateKey(privateKey, newPin)
            })

    /**
     * A fresh key pair: the public key is registered for PIN login, then the private key is kept
     * under [pinCode].
     */
    override fun registerPin(accessToken: String, pinCode: String): io.reactivex.rxjava3.core.Completable {
        val pair = KeyManager.generateKeyPair()
        val publicKey = android.util.Base64.encodeToString(
            app.ui.common.toPemString(pair.public).toByteArray(Charsets.UTF_8), android.util.Base64.NO_WRAP)
        return apiClient.setPublicKey(accessToken, publicKey, AuthMethod.pin)
            .andThen(io.reactivex.rxjava3.core.Completable.fromAction { storePrivateKey(pair.private, pinCode) })
    }

    /**
     * The biometric key pair, made in the device's key store unless one is kept there, has its public
     * key registered for biometric login (AuthSteps mode 1).
     */
    fun registerBiometry(accessToken: String): io.reactivex.rxjava3.core.Completable =
        biometryManager.getOrCreateKeyPair().flatMapCompletable { keys ->
            AuthSteps(this, accessToken, 1)((keys as java.security.KeyPair).public) as io.reactivex.rxjava3.core.Completable
        }

    override fun verifyOneTimePassword(accessToken: String, oneTimePassword: String): io.reactivex.rxjava3.core.Completable =
        apiClient.verifyOneTimePassword(accessToken, oneTimePassword)

    /**
     * The PKCS#8 key in one-line Base64, AES-encrypted with the PIN, as loadCredentials reads it.
     */
    @Synchronized
    private fun storePrivateKey(privateKey: java.security.PrivateKey, pinCode: String) {
        val encoded = android.util.Base64.encodeToString(privateKey.encoded, android.util.Base64.NO_WRAP)
        val encrypted = crypto.AesManager.encrypt(encoded, pinCode)
        if (encrypted.isNullOrEmpty()) throw AuthenticationException.EmailLoginNeeded
        secureStorage.putString("KEY_PRIVATE_KEY", encrypted)
    }
}
