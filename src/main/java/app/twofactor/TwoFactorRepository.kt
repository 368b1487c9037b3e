/*
 * Holds the two-factor API and a request transformer; it declares no methods.
 */
package app.twofactor

import app.data.api.ApiRequestTransformer

class TwoFactorRepository(
    val apiConfig: TwoFactorApi,
    val apiHelper: ApiRequestTransformer
)
