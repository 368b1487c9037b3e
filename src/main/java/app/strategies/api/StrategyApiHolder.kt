/*
 * Keeps a StrategyApi together with an ApiRequestTransformer in one value.
 */
package app.strategies.api

import app.data.api.ApiRequestTransformer

class StrategyApiHolder(
    val api: StrategyApi,
    val requestTransformer: ApiRequestTransformer,
)
