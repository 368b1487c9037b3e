/*
 * Turns an access token into one of three requests for an account over a from–to range given as
 * strings; kind, fixed at construction, selects which, and the owner's request helper executes it.
 */
package app.account.api

import app.data.api.ApiRequestTransformer as RequestHelper

class HistoryRequest(val owner: AccountDataSource, val accountId: String, val from: String, val to: String, val kind: Int) :
    Function1<String, Any> {
    override fun invoke(token: String): Any =
        when (kind) {
            0 -> { val apiClient = owner.apiClient
                val requestHelper = apiClient.requestHelper
                requestHelper.execute(apiClient.service.getDocuments(requestHelper.clientHeader(), RequestHelper.authorization(token), accountId, from, to)) }
            1 -> { val apiClient = owner.apiClient
                val requestHelper = apiClient.requestHelper
                requestHelper.execute(apiClient.service.getOverview(requestHelper.clientHeader(), "no-cache", RequestHelper.authorization(token), accountId, from, to)) }
            else -> { val apiClient = owner.apiClient
                val requestHelper = apiClient.requestHelper
                requestHelper.execute(apiClient.service.getPayments(requestHelper.clientHeader(), RequestHelper.authorization(token), accountId, from, to)) }
        }
}
