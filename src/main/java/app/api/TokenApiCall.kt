/*
 * Turns a token into one authorized request for a fixed id. The id and the call kind are set when
 * the object is built, and only the token is supplied later. Each branch builds the default header
 * and an authorization value from the token, then returns the result of the request helper's
 * execute.
 */
package app.api

import app.data.api.ApiRequestTransformer as RequestHelper

internal class TokenApiCall(
    private val context: ApiContext,
    private val id: String,
    // 0 loads by lender company, 1 and 2 load by account
    private val type: Int,
) : (String) -> Any? {
    override fun invoke(token: String): Any? {
        val client = context.apiClient
        return when (type) {
            0 -> {
                val requestHelper = client.requestHelper
                val header = requestHelper.defaultHeader()
                val authorization = RequestHelper.authorization(token)
                requestHelper.execute(client.api.getLenderCompanyData(header, authorization, id))
            }
            1 -> {
                val requestHelper = client.requestHelper
                val header = requestHelper.defaultHeader()
                val authorization = RequestHelper.authorization(token)
                requestHelper.execute(client.api.getAccountData(header, authorization, id))
            }
            else -> {
                val requestHelper = client.requestHelper
                val header = requestHelper.defaultHeader()
                val authorization = RequestHelper.authorization(token)
                requestHelper.execute(client.api.getAccountDetails(header, authorization, id))
            }
        }
    }
}
