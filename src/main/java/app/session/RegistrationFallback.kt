package app.session

import io.reactivex.rxjava3.core.Completable

/**
 * What follows a failed device registration after a PIN login: the login itself stands, so the
 * failure is dropped and the step completes; the device is registered again at the next login.
 */
class RegistrationFallback(
    private val authenticator: AuthenticatorImpl,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(error: Any?): Any? = Completable.complete()
}
