/*
 * Turns an access token into one API request, picked by a case index fixed at construction. The
 * token goes in as a bearer header, with the language code from the repository's helper. Each
 * request passes through the helper's network check: case 0 uses the Completable variant and the
 * others use the plain one.
 */
package app.apirequest

import app.data.api.ApiRequestTransformer

class AuthenticatedApiCall(
    private val apiContext: ApiContext,
    private val argument: String,
    private val caseIndex: Int,
) : (String) -> Any? {
    override fun invoke(token: String): Any? = when (caseIndex) {
        0 -> apiContext.apiClient.let {
            it.helper.withNetworkCheckCompletable(
                it.api.getOrder(it.helper.latinCode(), ApiRequestTransformer.bearer(token), argument)
            )
        }

        1 -> apiContext.apiClient.let {
            it.helper.withNetworkCheck(
                it.api.getAccount(it.helper.latinCode(), ApiRequestTransformer.bearer(token), argument)
            )
        }

        // Case 2, case 4 and the default branch send no argument, so the stored string is ignored
        // for them.
        2 -> apiContext.apiClient.let {
            it.helper.withNetworkCheck(
                it.api.getAccounts(it.helper.latinCode(), ApiRequestTransformer.bearer(token))
            )
        }

        3 -> apiContext.apiClient.let {
            it.helper.withNetworkCheck(
                it.api.getByIsin(it.helper.latinCode(), ApiRequestTransformer.bearer(token), argument)
            )
        }

        4 -> apiContext.apiClient.let {
            it.helper.withNetworkCheck(
                it.api.getPortfolio(it.helper.latinCode(), ApiRequestTransformer.bearer(token))
            )
        }

        else -> apiContext.apiClient.let{
            // Any index other than 0 to 4, negatives included, fetches the cash flow.
            it.helper.withNetworkCheck(
                it.api.getCashFlow(it.helper.latinCode(), ApiRequestTransformer.bearer(token))
            )
        }
    }
}
