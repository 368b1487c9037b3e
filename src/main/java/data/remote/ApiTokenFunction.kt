/*
 * Turns an access token into one authenticated API request, or an error into the repository's
 * global error handling, as a one-argument function that AuthRepository wraps in adapters. Each
 * token branch reads the repository's apiClient and request factory, builds the default header and
 * an authorization value from the token, and passes the API call to the factory's execute. The id
 * fixed at construction picks the branch, so one class serves both the success step and the error
 * fallback of a chain.
 */
package data.remote

import app.data.api.ApiRequestTransformer as RequestFactory

/** The token requests and error fallbacks of [AuthRepository]; [id] selects which one this is. */
class ApiTokenFunction(val repository: AuthRepository, val id: Int) : (Any?) -> Any? {

    /**
     * Ids 0, 1, 3, 5 and 8 expect a String token and throw ClassCastException on anything else;
     * every other id, such as 2 or 9, expects a Throwable instead.
     */
    override fun invoke(value: Any?): Any? = when (id) {
        0 -> {
            val token = value as String
            val apiClient = repository.apiClient
            val requestFactory = apiClient.requestFactory
            val header = requestFactory.defaultHeader()
            val authorization = RequestFactory.authorization(token)
            requestFactory.execute(apiClient.api.getRegulatoryDocuments(header, authorization))
        }
        1 -> {
            val token = value as String
            val apiClient = repository.apiClient
            val requestFactory = apiClient.requestFactory
            val header = requestFactory.defaultHeader()
            val authorization = RequestFactory.authorization(token)
            requestFactory.execute(apiClient.api.getBaseProspectus(header, authorization))
        }
        3 -> {
            val token = value as String
            val apiClient = repository.apiClient
            val requestFactory = apiClient.requestFactory
            val header = requestFactory.defaultHeader()
            val authorization = RequestFactory.authorization(token)
            requestFactory.execute(apiClient.api.getCessionContracts(header, authorization))
        }
        5 -> {
            val token = value as String
            val apiClient = repository.apiClient
            val requestFactory = apiClient.requestFactory
            val header = requestFactory.defaultHeader()
            val authorization = RequestFactory.authorization(token)
            requestFactory.execute(apiClient.api.getLenderCompanies(header, authorization))
        }
        8 -> {
            val token = value as String
            val apiClient = repository.apiClient
            val requestFactory = apiClient.requestFactory
            val header = requestFactory.defaultHeader()
            val authorization = RequestFactory.authorization(token)
            requestFactory.execute(apiClient.api.getMarketplaceDocuments(header, authorization))
        }
        // All other ids pass the error to the global error handler
        else -> repository.globalErrorHandler.handleSingleError(value as Throwable)
    }
}
