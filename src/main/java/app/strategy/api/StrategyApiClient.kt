/*
 * Bundles the StrategyApi service with an ApiRequestTransformer so callers get both from one
 * object.
 */
package app.strategy.api

import app.data.api.ApiRequestTransformer

class StrategyApiClient constructor(
    val apiConfig: StrategyApi,
    val apiHelper: ApiRequestTransformer,
)
