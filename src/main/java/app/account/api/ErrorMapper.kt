/*
 * Serves as one function object whose kind picks between fetching all accounts and turning an
 * error into a Completable; the input type depends on kind, a String token for kind 2 and a
 * Throwable otherwise, and a mismatch fails with ClassCastException.
 */
package app.account.api

import app.data.api.ApiRequestTransformer as RequestHelper
import app.errors.mapErrorToCompletable

/**
 * Kind 2 requests the accounts with the given token; every other kind passes the
 * error to the global error handler.
 */
class ErrorMapper(val owner: AccountDataSource, val kind: Int) : Function1<Any, Any> {
    /**
     * The result is typed Any, so callers cast it, as handleError in AccountDataSource does to
     * Completable.
     */
    override fun invoke(value: Any): Any =
        when (kind) {
            0 -> owner.globalErrorHandler.mapErrorToCompletable(value as Throwable)
            1 -> owner.globalErrorHandler.mapErrorToCompletable(value as Throwable)
            2 -> { val token = value as String
                val apiClient = owner.apiClient
                val requestHelper = apiClient.requestHelper
                // getAccounts takes no account id.
                requestHelper.execute(apiClient.service.getAccounts(requestHelper.clientHeader(), RequestHelper.authorization(token))) }
            3 -> owner.globalErrorHandler.mapErrorToCompletable(value as Throwable)
            4 -> owner.globalErrorHandler.mapErrorToCompletable(value as Throwable)
            5 -> owner.globalErrorHandler.mapErrorToCompletable(value as Throwable)
            6 -> owner.globalErrorHandler.mapErrorToCompletable(value as Throwable)
            7 -> owner.globalErrorHandler.mapErrorToCompletable(value as Throwable)
            else -> owner.globalErrorHandler.mapErrorToCompletable(value as Throwable)
        }
}
