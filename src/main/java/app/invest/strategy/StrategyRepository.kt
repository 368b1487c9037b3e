package app.invest.strategy

import app.data.api.ApiRequestTransformer

/**
 * Implements StrategyApi, holding DradaNorApi and ApiRequestTransformer from its creator.
 */
class StrategyRepository(
    private val apiConfig: DradaNorApi,
    private val apiHelper: ApiRequestTransformer
) : StrategyApi {

}
