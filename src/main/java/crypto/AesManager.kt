/*
 * Encrypts and decrypts strings with AES in CBC mode, using Base64 text outside and raw bytes
 * inside. Both directions go through transform. It hashes the pin with SHA-256 into a 16-byte
 * value and uses that value as both key and IV, so only the pin has to match on both sides.
 * encrypt sits on the companion and decrypt on the instance, and both turn any exception into a
 * logged null.
 */
package crypto

import logging.Logger
import android.util.Base64
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AesManager {

    fun decrypt(strToDecrypt: String, secret: String): String? {
        return try {
            // Expects the NO_WRAP Base64 form that encrypt produces.
            val decryptedBytes: ByteArray =
                transform(Base64.decode(strToDecrypt, Base64.NO_WRAP), secret, Cipher.DECRYPT_MODE)
            String(decryptedBytes, Charset.defaultCharset())
        } catch (e: Exception) {
            Logger.instance.e(e, "AESManager.decrypt failed")
            null
        }
    }

    companion object {
        fun encrypt(strToEncrypt: String, secret: String): String? {
            return try {
                val encryptedBytes: ByteArray = transform(strToEncrypt.toByteArray(), secret, Cipher.ENCRYPT_MODE)
                Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
            } catch (e: Exception) {
                Logger.instance.e(e, "AESManager.encrypt failed")
                null
            }
        }

        private fun getMaskedPin(pin: String): ByteArray? {
            var bytes: ByteArray? = null
            try {
                val messageDigest = MessageDigest.getInstance("SHA-256")
                bytes = messageDigest.digest(pin.toByteArray(Charsets.UTF_8))
                // Cutting the 32-byte digest down to 16 bytes gives a 128-bit AES key.
                bytes = Arrays.copyOf(bytes, 16)
            } catch (e: NoSuchAlgorithmException) {
                Logger.instance.e(e, "getMaskedPin failed with NoSuchAlgorithmException")
            } catch (e: UnsupportedEncodingException) {
                Logger.instance.e(e, "getMaskedPin failed with UnsupportedEncodingException")
            }
            // Stays null if hashing failed. The key spec built from it then throws, and encrypt or
            // decrypt catches that.
            return bytes
        }

        @Throws(
            InvalidAlgorithmParameterException::class,
            InvalidKeyException::class,
            NoSuchAlgorithmException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class,
            NoSuchPaddingException::class
        )
        fun transform(input: ByteArray?, pin: String?, mode: Int): ByteArray {
            // The pin must not be null, because !! throws otherwise.
            val initKey: ByteArray? = getMaskedPin(pin!!)
            val key = SecretKeySpec(initKey, "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            // AES in CBC mode needs a 16-byte IV, which the truncated digest supplies.
            val iv = IvParameterSpec(initKey)
            cipher.init(mode, key, iv)
            return cipher.doFinal(input)
        }
    }
}
