/*
 * Acts as both a Kotlin function and an RxJava Function, so it can be handed to either kind of
 * operator. Every mode except 5 treats the input as a Throwable and returns what the repository's
 * errorHandler produces for it. Mode 5 instead treats the input as an access token and returns the
 * network-checked strategy parameters request.
 */
package data.portfolio

import app.data.api.ApiRequestTransformer
import app.events.AuthErrorMapper
import io.reactivex.rxjava3.functions.Function

// Maps a failure through the error handler, or (mode 5) loads the portfolio list.
class ErrorMapper(private val service: PortfolioRepository, private val mode: Int) : (Any?) -> Any?, Function<Any, Any> {

    /**
     * Delegates to invoke and casts the result to non-null Any, so a null result fails here with
     * an exception.
     */
    override fun apply(value: Any): Any = invoke(value) as Any

    override fun invoke(value: Any?): Any? = when (mode) {
        // Modes 0, 1, 3, 6 and anything above 9 cast errorHandler to AuthErrorMapper; 2, 4, 7, 8
        // and 9 call it uncast.
        0 -> (service.errorHandler as AuthErrorMapper).handleError(value as Throwable)
        1 -> (service.errorHandler as AuthErrorMapper).handleError(value as Throwable)
        2 -> service.errorHandler.handleError(value as Throwable)
        3 -> (service.errorHandler as AuthErrorMapper).handleError(value as Throwable)
        4 -> service.errorHandler.handleError(value as Throwable)
        // Here the input must be a String token; a Throwable, as the other modes expect, would
        // throw ClassCastException.
        5 -> {
            val token = value as String
            val client = service.apiClient
            val transformer = client.requestTransformer
            val languageCode = transformer.getLanguageCode()
            val bearer = ApiRequestTransformer.getBearer(token)
            // Nothing is sent in the body; only the language code and bearer go with the call.
            transformer.withNetworkCheck(client.api.getStrategyParameters(languageCode, bearer))
        }
        6 -> (service.errorHandler as AuthErrorMapper).handleError(value as Throwable)
        7 -> service.errorHandler.handleError(value as Throwable)
        8 -> service.errorHandler.handleError(value as Throwable)
        9 -> service.errorHandler.handleError(value as Throwable)
        else -> (service.errorHandler as AuthErrorMapper).handleError(value as Throwable)
    }
}
