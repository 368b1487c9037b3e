/*
 * Turns an access token into one authorized account request, so a caller can chain it after the
 * token is fetched. The two public constructors fix the private mode, which picks the branch in
 * invoke. The shared extraValue field holds strategyType in mode 0 and bankAccountId in mode 1.
 * Each branch returns its API call wrapped by withNetworkCheck.
 */
package data.portfolio

import app.data.api.ApiRequestTransformer
import session.calls.SessionTokenRepository

// Mode 0 creates a strategy for an account, mode 1 a bank transfer.
class AccountRequest private constructor(
    private val mode: Int,
    private val service: Any,
    private val accountId: String,
    private val amount: Double,
    private val extraValue: String
) : (String) -> Any? {

    /**
     * Stores strategyType in extraValue and selects mode 0.
     */
    constructor(service: PortfolioRepository, accountId: String, amount: Double, strategyType: String) :
        this(0, service, accountId, amount, strategyType)

    /**
     * The argument order differs from the field order: bankAccountId is passed before amount but
     * stored last, in extraValue.
     */
    constructor(service: SessionTokenRepository, accountId: String, bankAccountId: String, amount: Double) :
        this(1, service, accountId, amount, bankAccountId)

    /**
     * Only mode 0 is matched explicitly. The cast of service in each branch holds because each
     * constructor pairs its mode with its own repository type.
     */
    override fun invoke(token: String): Any? = when (mode) {
        0 -> {
            val client = (service as PortfolioRepository).apiClient
            val transformer = client.requestTransformer
            val languageCode = transformer.getLanguageCode()
            // The bearer is built from the token on every call and is never cached.
            val bearer = ApiRequestTransformer.getBearer(token)
            transformer.withNetworkCheck(
                client.api.createPresetStrategy(
                    languageCode,
                    bearer,
                    hashMapOf<String, Any>(
                        "accountId" to accountId,
                        "targetAmount" to amount,
                        "strategyType" to extraValue
                    )
                )
            )
        }
        else -> {
            // This client exposes its helper as apiHelper rather than requestTransformer.
            val client = (service as SessionTokenRepository).apiClient
            val transformer = client.apiHelper
            val languageCode = transformer.getLanguageCode()
            val bearer = ApiRequestTransformer.getBearer(token)
            transformer.withNetworkCheck(
                client.apiConfig.createIbanWithdraw(
                    languageCode,
                    bearer,
                    hashMapOf<String, Any>(
                        "accountId" to accountId,
                        "bankAccountId" to extraValue,
                        "amount" to amount
                    )
                )
            )
        }
    }
}
