/*
 * Checks PIN-protected signing: AesManager encrypts text under a PIN, and SigningTask signs a
 * challenge with the stored private key decrypted under the PIN it is given. The signature is then
 * checked against the matching public key with SHA256withECDSA.
 */
package crypto

import android.util.Base64
import java.security.Signature
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PinKeyCryptoTest {

    private val keyPair = KeyManager.generateKeyPair()
    /**
     * The private key is stored the way SigningTask reads it: Base64 without line wraps, then
     * encrypted under PIN 1234. encrypt returns a nullable value, hence the !!.
     */
    private val storedKey = AesManager.encrypt(Base64.encodeToString(keyPair.private.encoded, Base64.NO_WRAP), "1234")!!

    private fun verifies(signature: String, data: String): Boolean =
        Signature.getInstance("SHA256withECDSA").run {
            initVerify(keyPair.public)
            update(data.toByteArray())
            verify(Base64.decode(signature, Base64.NO_WRAP))
        }

    @Test
    fun pinEncryptedTextComesBackOnlyWithTheSamePin() {
        val encrypted = AesManager.encrypt("private key pem", "1234")!!
        assertNotEquals("private key pem", encrypted)
        assertEquals("private key pem", AesManager().decrypt(encrypted, "1234"))
        // A wrong PIN must not raise here; the test only needs the result to differ from the
        // plaintext.
        assertNotEquals("private key pem", AesManager().decrypt(encrypted, "4321"))
    }

    @Test
    fun challengeSignedWithTheRightPinVerifiesWithThePublicKey() {
        val signature = SigningTask(KeyManager(AesManager()), storedKey, "1234", "challenge-42").call()
        assertTrue(verifies(signature, "challenge-42"))
        assertFalse(verifies(signature, "challenge-43"))
    }

    @Test
    fun challengeSignedWithAWrongPinDoesNotVerify() {
        val signature = SigningTask(KeyManager(AesManager()), storedKey, "0000", "challenge-42").call()
        assertFalse(verifies(signature, "challenge-42"))
    }
}
