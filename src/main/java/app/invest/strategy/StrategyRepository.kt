package app.invest.strategy

import app.data.api.ApiRequestTransformer

/**
 * Implements StrategyApi, holding DradaNorApi and ApiRequestTransformer from its creator.
 */
class StrategyRepository(
    val api: DradaNorApi,
    val apiHelper: ApiRequestTransformer
) : StrategyApi {

}
