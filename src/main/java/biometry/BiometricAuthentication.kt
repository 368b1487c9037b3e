package biometry

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import app.ui.base.BaseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import java.security.KeyPair
import java.security.Signature
import java.util.concurrent.CancellationException
import theme.StringResources

/**
 * Shows the system biometric prompt over the private key of [keys] (the EC key that [app.biometric.BiometricKeyRepository]
 * keeps, which needs user authentication) and emits the unlocked signature. A prompt that the user or the system
 * cancels fails with [CancellationException]; any other prompt error fails with its message.
 */
fun BaseActivity.authenticate(strings: StringResources, keys: KeyPair): Single<Signature> =
    Single.create<Signature> { emitter ->
        val signature = Signature.getInstance("SHA256withECDSA").apply { initSign(keys.private) }
        val prompt = BiometricPrompt(this, ContextCompat.getMainExecutor(this), object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                emitter.onSuccess(result.cryptoObject?.signature ?: signature)
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                val cancelled = errorCode == BiometricPrompt.ERROR_CANCELED ||
                    errorCode == BiometricPrompt.ERROR_USER_CANCELED ||
                    errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON
                emitter.tryOnError(if (cancelled) CancellationException(errString.toString()) else IllegalStateException(errString.toString()))
            }
        })
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(strings.getString(2132017234))
            .setNegativeButtonText(strings.getString(2132018944))
            .build()
        emitter.setCancellable { prompt.cancelAuthentication() }
        prompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(signature))
    }.subscribeOn(AndroidSchedulers.mainThread())
