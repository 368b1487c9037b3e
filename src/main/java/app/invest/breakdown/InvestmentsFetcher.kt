/*
 * Builds authenticated portfolio requests from a token for one fixed account. Each call reads
 * requestTransformer from owner.apiClient and passes its default header plus an authorization
 * value made from the token to a service method. It then returns what the transformer makes of
 * that call, so every branch shares the same header and authorization handling.
 */
package app.invest.breakdown

import app.chip.AccountType
import app.data.api.ApiRequestTransformer
import app.ui.common.toRoutePath

/**
 * Turns an auth token into a request, with kind choosing the endpoint. 0 is the account's
 * portfolio, 1 its portfolio distributions, and any other kind the strategy's distributions.
 */
internal class InvestmentsFetcher(
    private val owner: InvestmentRepository,
    private val accountId: String,
    private val type: AccountType,
    private val kind: Int
) : Function1<Any, Any> {

    /**
     * p1 must be the token String; any other type throws ClassCastException.
     */
    override fun invoke(p1: Any): Any = when (kind) {
        0 -> (p1 as String)
            .let { token ->
                val requestTransformer = owner.apiClient.requestTransformer
                // For kinds 0 and 1 the account type becomes a route path segment through
                // toRoutePath, next to accountId.
                requestTransformer.transform(
                    owner.apiClient.service.getAccountPortfolio(
                        requestTransformer.defaultHeader(),
                        ApiRequestTransformer.authorization(token),
                        accountId,
                        type.toRoutePath()
                    )
                )
            }
        1 -> (p1 as String)
                .let { token ->
                    val requestTransformer = owner.apiClient.requestTransformer
                    requestTransformer.transform(
                        owner.apiClient.service.getAccountPortfolioDistributions(
                            requestTransformer.defaultHeader(),
                            ApiRequestTransformer.authorization(token),
                            accountId,
                            type.toRoutePath()
                        )
                    )
                }
        else -> (p1 as String)
            .let { token ->
                val requestTransformer = owner.apiClient.requestTransformer
                // This branch ignores type and sends only accountId.
                requestTransformer.transform(
                    owner.apiClient.service.getStrategyPortfolioDetails(
                        requestTransformer.defaultHeader(),
                        ApiRequestTransformer.authorization(token),
                        accountId
                    )
                )
            }
    }
}
