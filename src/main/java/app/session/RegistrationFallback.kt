package app.session

/**
 * What a failed device registration resumes with (SessionTokenFunction kind 2 uses kind 0). Not written yet:
 * nothing in the tree shows it.
 */
class RegistrationFallback(val authenticator: AuthenticatorImpl, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = throw UnsupportedOperationException("RegistrationFallback kind $kind")
}
