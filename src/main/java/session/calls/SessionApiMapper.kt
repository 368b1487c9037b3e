/*
 * Maps one input to an Rx result on behalf of a SessionTokenRepository, with an int type choosing
 * the step. Types 3, 8, 10 and 12 take an access token String. They call one API endpoint through
 * the repository's client, passing the language code and a bearer header, and wrap the call in a
 * network check. Every other type takes a Throwable and turns it into a Completable through the
 * global error handler.
 */
package session.calls

import app.data.api.ApiRequestTransformer as ApiHelper
import kotlin.Function1

internal class SessionApiMapper(private val owner: SessionTokenRepository, private val type: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    // A p1 of the wrong kind for its type throws ClassCastException; type 13 and any unlisted
    // number both give the error to the handler without showError.
    when (type) {
      // Types 0, 2, 4, 5 and 7 set showError = true, while 1, 6, 9, 11 and 13 leave it at the
      // handler's default.
      0 -> return with(owner) { globalErrorHandler.mapErrorToCompletable(p1 as Throwable, showError = true) }
      1 -> return with(owner) { globalErrorHandler.mapErrorToCompletable(p1 as Throwable) }
      2 -> return with(owner) { globalErrorHandler.mapErrorToCompletable(p1 as Throwable, showError = true) }
      3 -> return with(owner.apiClient) { apiHelper.withNetworkCheck(apiConfig.getCardDepositTransactionReference(apiHelper.languageCode, ApiHelper.bearer(p1 as String))) }
      4 -> return with(owner) { globalErrorHandler.mapErrorToCompletable(p1 as Throwable, showError = true) }
      5 -> return with(owner) { globalErrorHandler.mapErrorToCompletable(p1 as Throwable, showError = true) }
      6 -> return with(owner) { globalErrorHandler.mapErrorToCompletable(p1 as Throwable) }
      7 -> return with(owner) { globalErrorHandler.mapErrorToCompletable(p1 as Throwable, showError = true) }
      8 -> return with(owner.apiClient) { apiHelper.withNetworkCheck(apiConfig.getManualDepositProviders(apiHelper.languageCode, ApiHelper.bearer(p1 as String))) }
      9 -> return with(owner) { globalErrorHandler.mapErrorToCompletable(p1 as Throwable) }
      10 -> return with(owner.apiClient) { apiHelper.withNetworkCheck(apiConfig.getOptionDepositProviders(apiHelper.languageCode, ApiHelper.bearer(p1 as String))) }
      11 -> return with(owner) { globalErrorHandler.mapErrorToCompletable(p1 as Throwable) }
      // The bank accounts request passes "no-cache", and the list is taken out of its answer.
      12 -> return with(owner.apiClient) { apiHelper.withNetworkCheck(apiConfig.getBankAccounts(apiHelper.languageCode, "no-cache", ApiHelper.bearer(p1 as String))) }.map { it.bankAccounts }
      13 -> return with(owner) { globalErrorHandler.mapErrorToCompletable(p1 as Throwable) }
      else -> return with(owner) { globalErrorHandler.mapErrorToCompletable(p1 as Throwable) }
    }
  }
}
