package app.session

/**
 * The device-token registration steps that R8 merged into one class, over an authenticator and the access
 * token (SessionTokenFunction kinds 0 and 2 use kinds 4 and 1). Not written yet: nothing in the tree shows what
 * they send.
 */
class TokenFunction(val authenticator: AuthenticatorImpl, val token: String, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = throw UnsupportedOperationException("TokenFunction kind $kind")
}
