/*
 * Bundles the PortfolioApi service with an ApiRequestTransformer so callers get both from one
 * object.
 */
package app.portfolio.api

import app.data.api.ApiRequestTransformer

class PortfolioApiClient constructor(
    val service: PortfolioApi,
    val requestTransformer: ApiRequestTransformer,
)
