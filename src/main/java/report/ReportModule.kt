package report

import app.data.api.ApiRequestTransformer

/**
 * The web access-token API together with the transformer that adds the language and checks the
 * connection, as the access-token provider reads them.
 */
class ReportModule(
    val apiService: ReportSource,
    val apiRequestTransformer: ApiRequestTransformer,
)
