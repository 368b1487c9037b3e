package residence

import app.data.api.ApiRequestTransformer
import residence.service.ResidenceService

/**
 * The steps of a tax-residence request, chosen by kind: 0 takes the access token and loads the
 * user's tax residences; any other kind takes the request's error, runs the app's error handling
 * and hands the error on.
 */
class ResidenceRequestLambda(
    private val service: ResidenceService,
    private val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> service.repository.run {
            apiHelper.withNetworkCheck(
                apiConfig.getTaxResidences(apiHelper.getLanguageCode(), ApiRequestTransformer.bearer(value as String)),
            )
        }
        else -> service.globalErrorHandler.handleSingleError<Any>(value as Throwable)
    }
}
