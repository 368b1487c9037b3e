package session.calls

import app.auth2.UserSession
import app.events.GlobalErrorHandler
import io.reactivex.rxjava3.core.Single
import app.data.api.ApiRequestTransformer
import com.pritatec.data.common.model.Currency
import com.pritatec.money.network.model.PlaidTokenRequest
import com.pritatec.money.network.model.PlaidTokenResponseDO
import com.pritatec.money.network.model.WithdrawTransactionStatusDO
import money.network.MoneyApiClient

class SessionTokenRepository(
    val apiClient: MoneyApiClient,
    val session: UserSession,
    val globalErrorHandler: GlobalErrorHandler
) {

    /**
     * The manual (bank transfer) deposit providers. The token is read first, then the call is made.
     * A failure in either step goes to the global handler without showError, then reaches the
     * subscriber.
     */
    fun refreshSession(): Single<Any> {
        return session.accessTokenSingle
            .flatMap<Any> { token ->
                apiClient.apiHelper.withNetworkCheck(
                    apiClient.apiConfig.getManualDepositProviders(apiClient.apiHelper.languageCode, ApiRequestTransformer.bearer(token))
                )
            }
            .onErrorResumeNext { error -> globalErrorHandler.handleError(error).andThen(Single.error(error)) }
    }

    /**
     * Same as refreshSession for the wallet's deposit options (card, bank link); [showError] decides
     * whether the global handler shows its generic error message.
     */
    fun refreshSessionForced(showError: Boolean): Single<Any> {
        return session.accessTokenSingle
            .flatMap<Any> { token ->
                apiClient.apiHelper.withNetworkCheck(
                    apiClient.apiConfig.getOptionDepositProviders(apiClient.apiHelper.languageCode, ApiRequestTransformer.bearer(token))
                )
            }
            .onErrorResumeNext { error -> globalErrorHandler.handleError(error, showError).andThen(Single.error(error)) }
    }

    /** Authorizes the withdraw transaction [transactionId] once its challenge is passed. */
    fun confirmWithdrawal(token: String, transactionId: String): Single<WithdrawTransactionStatusDO> =
        apiClient.apiHelper.withNetworkCheck(
            apiClient.apiConfig.authorizeWithdraw(apiClient.apiHelper.languageCode, ApiRequestTransformer.bearer(token), transactionId)
        )

    /** The global handling of a failed call; the error then reaches the subscriber. */
    fun <T : Any> handleError(error: Throwable): Single<T> = globalErrorHandler.handleSingleError(error)

    /**
     * A bank-link token for depositing [amount]; the language code goes both in the header and in
     * the request body.
     */
    fun getLinkToken(amount: Currency): Single<PlaidTokenResponseDO> {
        return session.accessTokenSingle
            .flatMap { token ->
                val language = apiClient.apiHelper.languageCode
                apiClient.apiHelper.withNetworkCheck(
                    apiClient.apiConfig.createPlaidPayment(language, ApiRequestTransformer.bearer(token), PlaidTokenRequest(language, amount))
                )
            }
            .onErrorResumeNext { error -> handleError(error) }
    }
}
