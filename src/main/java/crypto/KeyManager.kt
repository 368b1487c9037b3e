/*
 * Loads an EC private key from an encrypted Base64 PKCS#8 string, and falls back to generating a
 * new P-256 key.
 */
package crypto

import logging.Logger
import android.util.Base64
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.SecureRandom
import java.security.spec.ECGenParameterSpec
import java.security.spec.PKCS8EncodedKeySpec

class KeyManager(private val aesManager: AesManager) {

    fun decryptPrivateKey(strToDecrypt: String, secret: String): PrivateKey {
        val decrypted: String? = aesManager.decrypt(strToDecrypt, secret)
        // If decryption returns null, the secret itself is read as the Base64 key text.
        val pem = decrypted ?: secret

        return try {
            val publicKeyBytes = Base64.decode(pem, Base64.NO_WRAP)
            val x509EncodedKeySpec = PKCS8EncodedKeySpec(publicKeyBytes)
            val keyFactory: KeyFactory = KeyFactory.getInstance("EC")
            keyFactory.generatePrivate(x509EncodedKeySpec)
        } catch (e: Exception) {
            Logger.instance.e(e, "decryptPrivateKey failed")
            // Any failure to decode or parse returns the private half of a newly generated pair,
            // so callers always get a key.
            generateKeyPair().private
        }
    }

    companion object {

        fun generateKeyPair(): KeyPair {
            val kpg: KeyPairGenerator = KeyPairGenerator.getInstance("EC")
            // secp256r1 is the NIST P-256 curve, and each pair is seeded by a new SecureRandom.
            kpg.initialize(ECGenParameterSpec("secp256r1"), SecureRandom())
            return kpg.genKeyPair()
        }
    }
}
