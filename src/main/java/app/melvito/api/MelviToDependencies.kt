/*
 * Bundles the smart-cash API with the request transformer that its users take alongside it.
 */
package app.melvito.api

import app.data.api.ApiRequestTransformer

class MelviToDependencies(
    val api: MelviToApi,
    val helper: ApiRequestTransformer,
)
