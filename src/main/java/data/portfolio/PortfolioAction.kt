/*
 * Maps an access token to one authorized strategy request for portfolioId, and works as both a
 * Kotlin function and an RxJava Function. Mode 0 enables the strategy, 1 deletes it, 2 and 3 fetch
 * it, 4 fetches monthly earnings, and any other mode disables it. Calls that change or delete use
 * withNetworkCheckCompletable, and reads use withNetworkCheck. PortfolioRepository uses mode 0 to
 * enable, 5 to disable and 2 to fetch.
 */
package data.portfolio

import app.data.api.ApiRequestTransformer
import io.reactivex.rxjava3.functions.Function

// Runs one authorized request for the given id; mode selects which one.
class PortfolioAction(
    private val service: PortfolioRepository,
    private val portfolioId: String,
    private val mode: Int
) : (String) -> Any?, Function<String, Any> {

    /**
     * Delegates to invoke and casts the result to non-null Any, so a null result fails here with
     * an exception.
     */
    override fun apply(token: String): Any = invoke(token) as Any

    /**
     * The language code and bearer are built once before the branch, and every mode uses them.
     */
    override fun invoke(token: String): Any? {
        val client = service.apiClient
        val transformer = client.requestTransformer
        val languageCode = transformer.getLanguageCode()
        val bearer = ApiRequestTransformer.getBearer(token)
        return when (mode) {
            // Enabling sends {enabled=true} through updateStrategy, while the default branch
            // disables through a different call, modifyStrategy.
            0 -> transformer.withNetworkCheckCompletable(
                client.api.updateStrategy(
                    languageCode,
                    bearer,
                    portfolioId,
                    hashMapOf<String, Any>("enabled" to true)
                )
            )
            1 -> transformer.withNetworkCheckCompletable(
                client.api.deleteStrategy(
                    languageCode,
                    bearer,
                    portfolioId
                )
            )
            2 -> transformer.withNetworkCheck(
                client.api.getStrategy(
                    languageCode,
                    bearer,
                    portfolioId
                )
            )
            // This is the same request as mode 2.
            3 -> transformer.withNetworkCheck(
                client.api.getStrategy(
                    languageCode,
                    bearer,
                    portfolioId
                )
            )
            // Only the id is sent, so no time range is passed with this request.
            4 -> transformer.withNetworkCheck(
                client.api.getMonthlyEarnings(
                    languageCode,
                    bearer,
                    portfolioId
                )
            )
            else -> transformer.withNetworkCheckCompletable(
                client.api.modifyStrategy(
                    languageCode,
                    bearer,
                    portfolioId,
                    hashMapOf<String, Any>("enabled" to false)
                )
            )
        }
    }
}
