/*
 * Wraps BiometricKeyCallable operations for callers. getOrCreateKeyPair first runs the existence
 * check (type 0), then uses its Boolean result to continue with loading (type 3) or generating
 * (type 2). deleteKey wraps the delete operation (type 1).
 */
package app.biometric

import app.provider2.CrashAnalytics
import df.d_2
import support.util.g_2
import hf.f_2
import io.reactivex.rxjava3.functions.Function
import java.security.KeyStore

/**
 * This alias is shared by every keystore operation.
 */
const val BIOMETRIC_KEY_NAME = "BIOMETRIC_KEY_NAME"

class BiometricKeyRepository(
    val analytics: CrashAnalytics
) {

    fun getOrCreateKeyPair(): f_2 = f_2(
        g_2(BiometricKeyCallable(this, 0), 2),
        Function<Boolean, Any> { keyExists ->
            if (keyExists) g_2(BiometricKeyCallable(this, 3), 2)
            else g_2(BiometricKeyCallable(this, 2), 2)
        },
        0
    )

    fun deleteKey(): d_2 = d_2(BiometricKeyCallable(this, 1), 3)

    companion object {

        fun getKeyStore(): KeyStore {
            val keyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore")
            // The AndroidKeyStore must be loaded with a null parameter before it is queried.
            keyStore.load(null)
            return keyStore
        }
    }
}
