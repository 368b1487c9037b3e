/*
 * Serves either as the token-to-request step or as the failure handler in the repository's
 * strategy chains, depending on a case index fixed at construction. Cases 1 and 6 take a token
 * String and fetch the strategy or the config through the network check. Every other index,
 * negatives included, takes a Throwable and maps it through the global error handler.
 */
package app.strategy

import app.data.api.ApiRequestTransformer
import app.invest.strategy.StrategyRepository
import errors.mapErrorToCompletable

class StrategyRequest(
    private val repository: DradaNorRepository,
    private val caseIndex: Int,
) : (Any?) -> Any? {
    /**
     * Passing the wrong input type for the case throws on the cast; for example, a String passed
     * to case 0 throws.
     */
    override fun invoke(o: Any?): Any? = when (caseIndex) {
        0 -> repository.globalErrorHandler.mapErrorToCompletable(o as Throwable)

        1 -> (o as String).let { token ->
            (repository.apiClient as StrategyRepository).let {
                it.apiHelper.withNetworkCheck(
                    it.api.getStrategy(it.apiHelper.latinCode(), ApiRequestTransformer.bearer(token))
                )
            }
        }

        2 -> repository.globalErrorHandler.mapErrorToCompletable(o as Throwable)

        3 -> repository.globalErrorHandler.mapErrorToCompletable(o as Throwable)

        4 -> repository.globalErrorHandler.mapErrorToCompletable(o as Throwable)

        5 -> repository.globalErrorHandler.mapErrorToCompletable(o as Throwable)

        6 -> (o as String).let { token ->
            (repository.apiClient as StrategyRepository).let {
                it.apiHelper.withNetworkCheck(
                    it.api.getConfig(it.apiHelper.latinCode(), ApiRequestTransformer.bearer(token))
                )
            }
        }

        else -> repository.globalErrorHandler.mapErrorToCompletable(o as Throwable)
    }
}
