/*
 * Bundles the bonds API client with an ApiRequestTransformer as public properties.
 */
package app.bonds.api

import app.data.api.ApiRequestTransformer

public class BondsRemoteDataSource(
    val apiClient: BondsApi,
    val requestTransformer: ApiRequestTransformer
) : ImageError
