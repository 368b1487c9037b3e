package app.welnono

import api.ApiUrlProvider
import app.data.api.ApiRequestTransformer

/**
 * Bundles the forms API with the request transformer and URL provider.
 */
class WelnoNoDataSource(
    private val apiConfig: WelnoNoApi,
    private val apiHelper: ApiRequestTransformer,
    private val apiConfigManager: ApiUrlProvider
) {
}
