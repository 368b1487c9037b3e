/*
 * Acts as a function whose behaviour depends on mode. Mode 0 takes a token string and builds the
 * access-token API call with the client's language code and a bearer header, wrapped in
 * withNetworkCheck. Every other mode takes a Throwable and passes it to mapErrorToCompletable with
 * the owner's global error handler.
 */
package app.auth

import app.data.api.ApiRequestTransformer
import errors.mapErrorToCompletable

class SessionTokenMapper(
    private val owner: AccessTokenProvider,
    private val mode: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = run {
        when (mode) {
            0 -> {
                // A non-String input in mode 0 fails here with ClassCastException.
                val token = p1 as String
                owner.apiClient.let { client ->
                    client.apiRequestTransformer.withNetworkCheck(client.apiService.requestAccessToken(client.apiRequestTransformer.languageCode, ApiRequestTransformer.bearer(token)))
                }
            }
            else -> {
                val e = p1 as Throwable
                mapErrorToCompletable(owner.globalErrorHandler, e, null, false, 6)
            }
        }
    }
}
