/*
 * Holds the verification API and request helper VerificationViewModel calls through.
 */
package verification.flow

import app.data.api.ApiRequestTransformer

class VerificationDataSource(
    val apiConfig: VerificationApi,
    val apiHelper: ApiRequestTransformer,
)
