package etf.portfolio.api

import app.data.api.ApiRequestTransformer

/**
 * Pairs EtfPortfolioApi with the ApiRequestTransformer and adds no behaviour of its own.
 */
class EtfApiHolder(
    val apiConfig: EtfPortfolioApi,
    val apiHelper: ApiRequestTransformer,
)
