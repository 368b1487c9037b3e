/*
 * Wraps an ApiContext as a plain (Any) -> Any? function, so one class can act both as a step that
 * receives a token and as a step that receives a failure. It returns either the executed overview
 * request's result or whatever handleError returns.
 */
package app.api

import app.errors.handleError
import app.data.api.ApiRequestTransformer as RequestHelper

internal class ApiResultLambda(
    private val context: ApiContext,
    // 1 makes the request, every other value handles an error
    private val type: Int,
) : (Any) -> Any? {
    override fun invoke(value: Any): Any? {
        return when (type) {
            0 -> context.globalErrorHandler.handleError(value as Throwable)
            1 -> {
                // The cast throws ClassCastException if anything but a String arrives, just as the
                // other branches need a Throwable.
                val token = value as String
                val client = context.apiClient
                val requestHelper = client.requestHelper
                val header = requestHelper.defaultHeader()
                val authorization = RequestHelper.authorization(token)
                requestHelper.execute(client.api.getOverview(header, authorization))
            }
            2 -> context.globalErrorHandler.handleError(value as Throwable)
            3 -> context.globalErrorHandler.handleError(value as Throwable)
            else -> context.globalErrorHandler.handleError(value as Throwable)
        }
    }
}
