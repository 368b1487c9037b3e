package app.push

import app.data.api.ApiRequestTransformer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Steps of loading the notification settings, selected by [kind]: 1 fetches the settings with
 * the access token it is given; any other kind hands the error it is given to the global error
 * handler, and the error then reaches the subscriber.
 */
class NotificationsRepositoryStep(
    private val repository: NotificationsRepository,
    private val kind: Int
) : Function<Any, Single<Any>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any): Single<Any> =
        when (kind) {
            1 -> {
                val dataSource = repository.dataSource
                val transformer = dataSource.requestTransformer
                transformer.withNetworkCheck(
                    dataSource.apiClient.getPushSettings(transformer.getLanguageCode(), ApiRequestTransformer.bearer(input as String))
                ) as Single<Any>
            }
            else -> repository.globalErrorHandler.handleSingleError(input as Throwable)
        }
}
