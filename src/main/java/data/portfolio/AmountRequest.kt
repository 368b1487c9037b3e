/*
 * Turns an access token into one authorized amount update, with the kind of update chosen by mode
 * at construction. Modes 0 and 1 call updateStrategy on PortfolioRepository's API for entityId and
 * differ only in the body key. Every other mode casts service to AccountRepository and calls
 * addAmount. Each branch wraps its call with withNetworkCheckCompletable.
 */
package data.portfolio

import app.account.api.AccountDataSource as AccountRepository
import app.data.api.ApiRequestTransformer

// Sends an amount for the given portfolio or account; mode selects the request.
class AmountRequest(
    private val service: Any,
    private val entityId: String,
    private val amount: Double,
    private val mode: Int
) : (String) -> Any? {

    /**
     * The service type must match the mode: a PortfolioRepository for 0 or 1, an AccountRepository
     * otherwise, or the cast throws ClassCastException. For example, mode 2 with amount 50.0 sends
     * {amount=50.0} to addAmount.
     */
    override fun invoke(token: String): Any? = when (mode) {
        0 -> {
            val client = (service as PortfolioRepository).apiClient
            val transformer = client.requestTransformer
            val languageCode = transformer.getLanguageCode()
            val bearer = ApiRequestTransformer.getBearer(token)
            transformer.withNetworkCheckCompletable(
                client.api.updateStrategy(
                    languageCode,
                    bearer,
                    entityId,
                    hashMapOf<String, Any>("amount" to amount)
                )
            )
        }
        // This is the same request as mode 0, with the body key targetAmount instead of amount.
        1 -> {
            val client = (service as PortfolioRepository).apiClient
            val transformer = client.requestTransformer
            val languageCode = transformer.getLanguageCode()
            val bearer = ApiRequestTransformer.getBearer(token)
            transformer.withNetworkCheckCompletable(
                client.api.updateStrategy(
                    languageCode,
                    bearer,
                    entityId,
                    hashMapOf<String, Any>("targetAmount" to amount)
                )
            )
        }
        else -> {
            // Every mode other than 0 and 1 lands here, so an unknown mode sends addAmount rather
            // than failing.
            val client = (service as AccountRepository).apiClient
            val transformer = client.requestTransformer
            val languageCode = transformer.getLanguageCode()
            val bearer = ApiRequestTransformer.getBearer(token)
            transformer.withNetworkCheckCompletable(
                client.api.addAmount(
                    languageCode,
                    bearer,
                    entityId,
                    hashMapOf<String, Any>("amount" to amount)
                )
            )
        }
    }
}
