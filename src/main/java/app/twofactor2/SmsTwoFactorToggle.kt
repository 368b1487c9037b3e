/*
 * Acts as a function on a TwoFactorRepository, with behaviour chosen by mode. Mode 0 takes a token
 * string and builds the two-factor SMS request with the language code, a bearer header and a body
 * of enable=false and method set to the SMS apiName, wrapped in withNetworkCheck. Modes 1 and 2
 * send a Throwable to the handler as an AuthErrorMapper. All other modes use
 * mapErrorToCompletable.
 */
package app.twofactor2

import app.data.api.ApiRequestTransformer
import app.events.AuthErrorMapper
import com.pritatec.data.user.model.AuthenticationMethod
import com.pritatec.data.user.model.apiName
import errors.mapErrorToCompletable

class SmsTwoFactorToggle(
    private val owner: TwoFactorRepository,
    private val mode: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = run {
        when (mode) {
            0 -> {
                val token = p1 as String
                owner.apiClient.let { client ->
                    client.apiHelper.withNetworkCheck(client.apiConfig.requestTwoFactorSms(client.apiHelper.getLanguageCode(), ApiRequestTransformer.bearer(token), hashMapOf(
                        "enable" to false,
                        "method" to AuthenticationMethod.SMS.apiName
                    )))
                }
            }
            // The cast requires globalErrorHandler to be an AuthErrorMapper at runtime, or
            // ClassCastException is thrown.
            1, 2 -> {
                val throwable = p1 as Throwable
                (owner.globalErrorHandler as AuthErrorMapper).handleError(throwable)
            }
            else -> {
                val throwable = p1 as Throwable
                mapErrorToCompletable(owner.globalErrorHandler, throwable, null, false, 6)
            }
        }
    }
}
