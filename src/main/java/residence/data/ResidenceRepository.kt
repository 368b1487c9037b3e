/*
 * Holds the residence API together with an ApiRequestTransformer.
 */
package residence.data

import app.data.api.ApiRequestTransformer

class ResidenceRepository(@JvmField val apiConfig: ResidenceApi, @JvmField val apiHelper: ApiRequestTransformer)
