/*
 * Pairs SignupApi with ApiRequestTransformer as two public read-only properties.
 */
package signup

import app.data.api.ApiRequestTransformer

class SignupService(
    val apiConfig: SignupApi,
    val apiHelper: ApiRequestTransformer,
)
