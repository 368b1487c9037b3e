package tasks

import android.util.Base64
import app.events.GlobalTriggers
import error.ErrorModel
import java.security.Signature
import java.util.concurrent.Callable

/**
 * Kind 1: signs the challenge text with the biometric prompt's unlocked signature and gives the signature in
 * Base64 (NO_WRAP, as the PIN signing does). Kind 2: the logout with the error model that the welcome screen shows.
 */
class SignatureTask(private val kind: Int, private val target: Any?, private val value: Any?) : Callable<Any> {
    override fun call(): Any = when (kind) {
        1 -> {
            val signature = target as Signature
            signature.update((value as String).toByteArray())
            Base64.encodeToString(signature.sign(), Base64.NO_WRAP)
        }
        2 -> (target as GlobalTriggers).logoutTrigger.onNext(value as ErrorModel)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
