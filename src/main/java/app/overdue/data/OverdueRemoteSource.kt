package app.overdue.data

import app.data.api.ApiRequestTransformer

/**
 * Holds the Retrofit [OverdueApi] service alongside the request transformer that adds the
 * language header, checks connectivity and unwraps the responses.
 */
class OverdueRemoteSource(
    val api: OverdueApi,
    val requestHelper: ApiRequestTransformer,
)
