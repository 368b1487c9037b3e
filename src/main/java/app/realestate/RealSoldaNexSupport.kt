package app.realestate

import app.account.api.AccountDataSource
import app.apirequest.ApiContext
import app.config.ProductConfigRepository
import app.data.api.ApiRequestTransformer
import app.scheduler.SchedulerProvider
import com.pritatec.estate.network.model.RealSoldaNexDO
import io.reactivex.rxjava3.core.Single
import javax.inject.Provider
import pin.PinKeyboardState

/** The offer's details (GET /v1/real-estate/{isin}) for the session of [token]. */
fun ApiContext.loadDetails(token: String, isin: String): Single<RealSoldaNexDO> =
    apiClient.apiHelper.withNetworkCheck(
        apiClient.apiConfig.getDetails(apiClient.apiHelper.languageCode, ApiRequestTransformer.bearer(token), isin)
    )

// The details screen's five providers (ResultHolder.delegate), in order, under the names
// RealSoldaNexFragmentCallbacks reads them by.
@Suppress("UNCHECKED_CAST")
val PinKeyboardState.schedulers get() = first as Provider<SchedulerProvider>
@Suppress("UNCHECKED_CAST")
val PinKeyboardState.apiContext get() = second as Provider<ApiContext>
@Suppress("UNCHECKED_CAST")
val PinKeyboardState.accessTokenProvider get() = third as Provider<ProductConfigRepository>
@Suppress("UNCHECKED_CAST")
val PinKeyboardState.accountDataSource get() = fourth as Provider<AccountDataSource>
@Suppress("UNCHECKED_CAST")
val PinKeyboardState.detailsMapper get() = fifth as Provider<DetailsMapper>
