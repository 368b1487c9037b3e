/*
 * Runs one of four Android Keystore operations on the single biometric signing key, chosen by the
 * integer type: 0 checks whether the alias exists, 1 deletes it, 2 generates a new EC key pair,
 * and any other value loads the stored pair. Each branch opens the keystore afresh through
 * BiometricKeyRepository.getKeyStore(). The result is typed Any, so the caller must cast it to
 * Boolean, Unit or KeyPair to match the type it passed.
 */
package app.biometric

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.ProviderException
import java.security.spec.ECGenParameterSpec
import java.util.concurrent.Callable

class BiometricKeyCallable(
    private val repository: BiometricKeyRepository,
    private val type: Int
) : Callable<Any> {

    override fun call(): Any {
        return when (type) {
            0 -> {
                // Yields a Boolean, which getOrCreateKeyPair uses to pick between loading and
                // generating.
                BiometricKeyRepository.getKeyStore().containsAlias(BIOMETRIC_KEY_NAME)
            }
            1 -> {
                BiometricKeyRepository.getKeyStore().deleteEntry(BIOMETRIC_KEY_NAME)
                // Unit is returned so the when expression still produces a value for
                // Callable<Any>.
                Unit
            }
            2 -> {
                val keyPairGenerator = KeyPairGenerator
                    .getInstance(KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore")
    
                val parameterSpecBuilder = KeyGenParameterSpec.Builder(
                    BIOMETRIC_KEY_NAME, KeyProperties.PURPOSE_SIGN
                )
                    .setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))
                    .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA384, KeyProperties.DIGEST_SHA512)
                    .setUserAuthenticationRequired(true)
                // With this flag, enrolling a new biometric makes the key unusable.
                parameterSpecBuilder.setInvalidatedByBiometricEnrollment(true)
                keyPairGenerator.initialize(parameterSpecBuilder.build())
                try {
                    keyPairGenerator.generateKeyPair()
                } catch (e: ProviderException) {
                    // The failure is logged and then rethrown, so the caller still receives the
                    // error.
                    repository.analytics.logger.logEvent(null, "bug_biometry_generate_key_pair")
                    throw e
                }
            }
            else -> {
                // getCertificate returns null when the alias is missing, so this branch relies on
                // the key already existing.
                val publicKey = BiometricKeyRepository.getKeyStore().getCertificate(BIOMETRIC_KEY_NAME).publicKey
                // AndroidKeyStore keys are read with a null password.
                val privateKey = BiometricKeyRepository.getKeyStore().getKey(BIOMETRIC_KEY_NAME, null) as PrivateKey
                KeyPair(publicKey, privateKey)
            }
        }
    }
}
