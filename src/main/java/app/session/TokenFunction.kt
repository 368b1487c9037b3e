package app.session

/**
 * After a login, registers this install's device (as the device store loaded it) for the session
 * with the new access token ([kind] names the call site: 4 after a first login, 1 after a PIN login).
 */
class TokenFunction(
    private val authenticator: AuthenticatorImpl,
    private val accessToken: String,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(device: Any?): Any? = authenticator.deviceStore.registerDevice(accessToken, device!!)
}
