package money.network

import app.data.api.ApiRequestTransformer

/**
 * Holds the Retrofit MoneyApi service alongside the private request transformer.
 */
class MoneyApiClient(
    val apiConfig: MoneyApi,
    private val apiHelper: ApiRequestTransformer,
)
