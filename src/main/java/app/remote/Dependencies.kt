package app.remote

import app.events.GlobalErrorHandler
import etf.portfolio.api.EtfApiHolder
import app.auth2.UserSession

/**
 * What the ETF order and dashboard requests need: the ETF API with its request transformer, the
 * user's session (for the access token) and the global error handler.
 */
class Dependencies(
    val apiClient: EtfApiHolder,
    val session: UserSession,
    val globalErrorHandler: GlobalErrorHandler,
)

/** The request transformer (headers, network check) of the ETF API. */
val EtfApiHolder.apiCaller: app.data.api.ApiRequestTransformer
    get() = apiHelper

/** The ETF portfolio API itself. */
val EtfApiHolder.apiService: etf.portfolio.api.EtfPortfolioApi
    get() = apiConfig
