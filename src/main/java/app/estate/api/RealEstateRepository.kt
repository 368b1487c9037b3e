/*
 * Only holds the API and request transformer for callers, with no logic of its own.
 */
package app.estate.api

import app.data.api.ApiRequestTransformer

class RealEstateRepository internal constructor(
    val apiConfig: RealEstateApi,
    val apiHelper: ApiRequestTransformer
)
