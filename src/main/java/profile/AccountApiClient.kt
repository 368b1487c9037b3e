package profile

import app.data.api.ApiRequestTransformer

/**
 * Holds the Retrofit [ProfileSource] service alongside the request transformer that adds the
 * language header, checks connectivity and unwraps the responses.
 */
class AccountApiClient(
    val service: ProfileSource,
    val requestHelper: ApiRequestTransformer,
)
