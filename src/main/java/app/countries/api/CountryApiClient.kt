/*
 * Bundles the CountryApi service with an ApiRequestTransformer so callers get both from one
 * object.
 */
package app.countries.api

import app.data.api.ApiRequestTransformer

class CountryApiClient constructor(
    val apiConfig: CountryApi,
    val apiHelper: ApiRequestTransformer,
)
