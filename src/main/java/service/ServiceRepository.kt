package service

import app.data.api.ApiRequestTransformer
import app.recap.RecapApi

/**
 * SignupProviderFactory builds this for id 18, from [ServiceApi] and the shared
 * ApiRequestTransformer; the recap's repository takes it as its [RecapApi].
 */
class ServiceRepository(
    val api: ServiceApi,
    val requestTransformer: ApiRequestTransformer,
) : RecapApi
