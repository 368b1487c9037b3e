package biometry

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import app.ui.base.BaseActivity
import io.reactivex.rxjava3.core.Single
import java.security.KeyPair
import java.security.Signature
import java.util.concurrent.CancellationException
import theme.StringResources

/**
 * Shows the system biometric prompt over a signature of the biometric key pair ([keys]) and gives the
 * signature that the user's biometry unlocks. A prompt the user closes fails with CancellationException
 * (BiometryCheckController keeps biometry on then); any other prompt error fails with its message.
 */
fun BaseActivity.authenticate(strings: StringResources, keys: Any?): Single<Signature> = Single.create { emitter ->
    val signature = Signature.getInstance("SHA256withECDSA").apply { initSign((keys as KeyPair).private) }
    val callback = object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            emitter.onSuccess(result.cryptoObject?.signature ?: signature)
        }

        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            val cancelled = errorCode == BiometricPrompt.ERROR_USER_CANCELED ||
                errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON || errorCode == BiometricPrompt.ERROR_CANCELED
            emitter.tryOnError(if (cancelled) CancellationException(errString.toString()) else IllegalStateException(errString.toString()))
        }
    }
    val promptInfo = BiometricPrompt.PromptInfo.Builder()
        .setTitle(strings.getString(2132017234))
        .setNegativeButtonText(strings.getString(2132018944))
        .build()
    BiometricPrompt(this, ContextCompat.getMainExecutor(this), callback).authenticate(promptInfo, BiometricPrompt.CryptoObject(signature))
}
