package app.welnono

import api.ApiUrlProvider
import app.data.api.ApiRequestTransformer

/**
 * Bundles the forms API with the request transformer and URL provider.
 */
class WelnoNoDataSource(
    val api: WelnoNoApi,
    val requestTransformer: ApiRequestTransformer,
    private val apiConfigManager: ApiUrlProvider
) {
}
