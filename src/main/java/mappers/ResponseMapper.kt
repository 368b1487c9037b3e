package mappers

import app.auth2.SessionInfo

/**
 * Small response mappers that R8 merged into one class, chosen by kind: 11 reads the access token of the
 * session state (the token a retried request goes out with). The other kinds its callers use are not written yet.
 */
class ResponseMapper(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        11 -> (value as SessionInfo).accessToken
        else -> throw UnsupportedOperationException("ResponseMapper kind $kind")
    }
}
