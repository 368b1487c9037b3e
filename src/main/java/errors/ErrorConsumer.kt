package errors

import timber.log.Timber

/**
 * The app's last-resort handler of errors that reach no subscriber (App installs it as RxJava's
 * error handler): the error goes to the log, whose planted trees report it. kind is the tag of the
 * merged class and selects nothing else.
 */
class ErrorConsumer(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(error: Any?): Any? {
        if (error is Throwable) Timber.e(error) else Timber.e("Undeliverable error: %s", error)
        return Unit
    }
}
