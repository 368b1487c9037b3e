/*
 * Signs a string with an EC key loaded through KeyManager and returns the SHA256withECDSA
 * signature as NO_WRAP Base64. As a Callable it can run on an executor.
 */
package crypto

import android.util.Base64
import java.security.Signature
import java.util.concurrent.Callable

class SigningTask(
    private val keyManager: KeyManager,
    private val alias: String,
    private val password: String,
    private val data: String
) : Callable<String> {

    override fun call(): String {
        // alias goes in as the encrypted key text and password as the secret.
        val key = keyManager.decryptPrivateKey(alias, password)

        val ecdsaSignature = Signature.getInstance("SHA256withECDSA")
        ecdsaSignature.initSign(key)
        ecdsaSignature.update(data.toByteArray())
        val realSig = ecdsaSignature.sign()
        return Base64.encodeToString(realSig, Base64.NO_WRAP)
    }
}
