package app.config

import app.auth2.UserSession
import app.data.api.ApiRequestTransformer
import app.events.GlobalErrorHandler
import com.pritatec.data.session.SessionManager
import com.pritatec.product.config.network.ProductConfigApi
import com.pritatec.product.config.network.model.ProductConfigDO
import io.reactivex.rxjava3.core.Single

/**
 * Loads the user's product configuration with the session's access token; the ETF, bonds and smart-cash
 * screens read their product's part of it. A failure goes through the global error handler and then on to
 * the subscriber.
 */
class ProductConfigRepository(
    val api: ProductConfigApi,
    val requestTransformer: ApiRequestTransformer,
    val session: UserSession,
    val globalErrorHandler: GlobalErrorHandler,
) {
    fun getConfig(): Single<ProductConfigDO> =
        (session as SessionManager).accessTokenSingle
            .flatMap { token ->
                requestTransformer.withNetworkCheck(
                    api.getProductConfig(requestTransformer.languageCode, ApiRequestTransformer.bearer(token))
                )
            }
            .onErrorResumeNext { error -> globalErrorHandler.handleError(error).andThen(Single.error(error)) }
}
