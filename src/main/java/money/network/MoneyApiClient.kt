package money.network

import app.data.api.ApiRequestTransformer

/**
 * Holds the Retrofit MoneyApi service alongside the request transformer its calls go through.
 */
class MoneyApiClient(
    val apiConfig: MoneyApi,
    val apiHelper: ApiRequestTransformer,
)
