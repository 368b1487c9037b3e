package tasks

import app.events.GlobalTriggers
import error.ErrorModel
import java.util.concurrent.Callable

/** Kind 2: the logout with the error model that the welcome screen shows. */
class SignatureTask(private val kind: Int, private val target: Any?, private val value: Any?) : Callable<Unit> {
    override fun call() {
        when (kind) {
            2 -> (target as GlobalTriggers).logoutTrigger.onNext(value as ErrorModel)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
