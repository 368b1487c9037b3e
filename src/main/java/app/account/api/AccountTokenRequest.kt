/*
 * Turns an access token into one of three requests for a fixed account; kind, set at construction,
 * picks the request, and the owner's request helper executes it.
 */
package app.account.api

import app.data.api.ApiRequestTransformer as RequestHelper

class AccountTokenRequest(val owner: AccountDataSource, val accountId: String, val kind: Int) :
    Function1<String, Any> {
    override fun invoke(token: String): Any =
        when (kind) {
            0 -> { val apiClient = owner.apiClient
                val requestHelper = apiClient.requestHelper
                requestHelper.execute(apiClient.service.getLocale(requestHelper.clientHeader(), "no-cache", RequestHelper.authorization(token), accountId)) }
            1 -> { val apiClient = owner.apiClient
                val requestHelper = apiClient.requestHelper
                requestHelper.execute(apiClient.service.getAccount(requestHelper.clientHeader(), "no-cache", RequestHelper.authorization(token), accountId)) }
            else -> { val apiClient = owner.apiClient
                val requestHelper = apiClient.requestHelper
                requestHelper.execute(apiClient.service.getLoans(requestHelper.clientHeader(), null, RequestHelper.authorization(token), accountId)) }
        }
}
