/*
 * Turns a token string into an account-authentication request. The token becomes an authorization
 * header and is sent with the transformer's common header, and transformSingle wraps the result.
 * Mode 0 calls authenticateWithAccount and any other mode calls authenticateWithOtherAccount.
 */
package app.authflow

import app.data.api.ApiRequestTransformer

class AccountTokenAction(
    val dependencies: AuthDependencies,
    val accountId: String,
    val mode: Int
) : (String) -> Any {
    override fun invoke(value: String): Any {
        // Both branches build the headers the same way and differ only in the endpoint, so a
        // change to header building must be made in both.
        when (mode) {
            0 -> {
                val client = dependencies.apiClient
                val transformer = client.requestTransformer
                val header = transformer.commonHeader()
                val authorization = ApiRequestTransformer.authorizationHeader(value)
                return transformer.transformSingle(client.api.authenticateWithAccount(header, authorization))
            }
            else -> {
                val client = dependencies.apiClient
                val transformer = client.requestTransformer
                val header = transformer.commonHeader()
                val authorization = ApiRequestTransformer.authorizationHeader(value)
                return transformer.transformSingle(client.api.authenticateWithOtherAccount(header, authorization))
            }
        }
    }
}
