package session.calls

import app.data.api.ApiRequestTransformer as ApiHelper
import kotlin.Function1

/**
 * Type 0 authorizes the withdraw transaction and any other value reads its status. p1 must be the access token String.
 */
internal class TransactionApiCall(private val owner: SessionTokenRepository, private val transactionId: String, private val type: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    when (type) {
      0 -> return with(owner.apiClient) { apiHelper.withNetworkCheck(apiConfig.authorizeWithdraw(apiHelper.languageCode, ApiHelper.bearer(p1 as String), transactionId)) }
      else -> return with(owner.apiClient) { apiHelper.withNetworkCheck(apiConfig.getWithdrawTransaction(apiHelper.languageCode, ApiHelper.bearer(p1 as String), transactionId)) }
    }
  }
}
