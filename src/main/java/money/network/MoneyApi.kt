/*
 * Declares the Retrofit endpoints for wallet deposit fees and providers, card payments with their
 * 3DS steps, bank payments, bank accounts and withdrawals. Every method takes Accept-Language and
 * Authorization header values from its caller and returns a Single of a Retrofit Response. An HTTP
 * error status therefore still arrives as a Response to check, while a transport failure ends the
 * Single with an error. Paths without a leading slash resolve against the base URL's path, and
 * those with one replace it. The four withdraw and bank-account calls lack the ResponseWrapped
 * annotation that the others carry.
 */
package money.network

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.POST

import io.reactivex.rxjava3.core.Single

import app.data.api.WrappedResponse as ResponseWrapped

import com.pritatec.money.network.model.BankAccountDO
import com.pritatec.money.network.model.CardDepositFeeRequest
import com.pritatec.money.network.model.CardDepositFeesDO
import com.pritatec.money.network.model.CardDepositTransactionDO
import com.pritatec.money.network.model.CreateWithdrawTransactionDO
import com.pritatec.money.network.model.DepositCard3dsChallengeCompleteRequest
import com.pritatec.money.network.model.DepositCard3dsChallengeCompleteResponseDO
import com.pritatec.money.network.model.DepositCard3dsDeviceDataDO
import com.pritatec.money.network.model.DepositCard3dsDeviceDataRequest
import com.pritatec.money.network.model.DepositCardPaymentRequest
import com.pritatec.money.network.model.DepositCardPaymentResponseDO
import com.pritatec.money.network.model.ManualDepositProvidersDO
import com.pritatec.money.network.model.OptionDepositProvidersDO
import com.pritatec.money.network.model.PlaidTokenRequest
import com.pritatec.money.network.model.PlaidTokenResponseDO
import com.pritatec.money.network.model.WithdrawTransactionDO
import com.pritatec.money.network.model.WithdrawTransactionStatusDO

import java.util.HashMap

interface MoneyApi {

    /**
     * Relative path, so a path segment in the base URL stays in front of v1/wallet/payment-fee.
     */
    @POST("v1/wallet/payment-fee")
    @ResponseWrapped
    fun getCardDepositFees(
        @Header("Accept-Language") language: String,
        @Header("Authorization") formatToken: String,
        @Body baseAmount: CardDepositFeeRequest
    ): Single<Response<CardDepositFeesDO>>

    /**
     * Sends only the two headers, and the leading slash makes the path start right after the host.
     */
    @GET("/v1/marketplace/transactions/providers")
    @ResponseWrapped
    fun getManualDepositProviders(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String,
    ): Single<Response<ManualDepositProvidersDO>>

    @GET("v1/wallet/configurations")
    @ResponseWrapped
    fun getOptionDepositProviders(
        @Header("Accept-Language") language: String,
        @Header("Authorization") formatToken: String,
    ): Single<Response<OptionDepositProvidersDO>>

    /**
     * Retrofit URL-encodes transactionId into the path, and the POST carries no body.
     */
    @POST("/v1/withdraw/{transactionId}/authorize")
    fun authorizeWithdraw(@Header("Accept-Language") language: String,
                          @Header("Authorization") formatToken: String,
                          @Path("transactionId") transactionId:String): Single<Response<WithdrawTransactionStatusDO>>

    @POST("/v1/wallet/payments/3ds-challenge")
    @ResponseWrapped
    fun complete3dsChallenge(
        @Header("Accept-Language") language: String,
        @Header("Authorization") formatToken: String,
        @Body body: DepositCard3dsChallengeCompleteRequest,
    ): Single<Response<DepositCard3dsChallengeCompleteResponseDO>>

    @POST("/v1/wallet/payments/3ds-device-data")
    @ResponseWrapped
    fun submit3dsDeviceData(
        @Header("Accept-Language") language: String,
        @Header("Authorization") formatToken: String,
        @Body body: DepositCard3dsDeviceDataRequest,
    ): Single<Response<DepositCard3dsDeviceDataDO>>

    @GET("v1/wallet/transaction-reference")
    @ResponseWrapped
    fun getCardDepositTransactionReference(
        @Header("Accept-Language") language: String,
        @Header("Authorization") formatToken: String,
    ): Single<Response<CardDepositTransactionDO>>

    /**
     * The only call where the caller also sets Cache-Control; the value is sent as given.
     */
    @GET("/v1/user/bank-accounts")
    fun getBankAccounts(
        @Header("Accept-Language") language: String,
        @Header("Cache-Control") cacheControl: String,
        @Header("Authorization") token: String,
    ): Single<Response<BankAccountDO>>

    /**
     * The body is an untyped HashMap, so key names and value types aren't checked at compile time.
     * It is serialized by whatever converter the Retrofit instance has.
     */
    @POST("/v1/withdraw/iban")
    fun createIbanWithdraw(
        @Header("Accept-Language") language: String,
        @Header("Authorization") formatToken: String,
        @Body body: HashMap<String, Any>,
    ): Single<Response<CreateWithdrawTransactionDO>>

    /**
     * Shares the /v1/withdraw/{transactionId} path pattern with authorizeWithdraw but reads it
     * with GET.
     */
    @GET("/v1/withdraw/{transactionId}")
    fun getWithdrawTransaction(
        @Header("Accept-Language") language: String,
        @Header("Authorization") formatToken: String,
        @Path("transactionId") transactionId: String,
    ): Single<Response<WithdrawTransactionDO>>

    /**
     * Relative path like getCardDepositFees, while createCardPayment below uses an absolute one.
     */
    @POST("v1/wallet/bank-payment")
    @ResponseWrapped
    fun createPlaidPayment(
        @Header("Accept-Language") language: String,
        @Header("Authorization") formatToken: String,
        @Body request: PlaidTokenRequest,
    ): Single<Response<PlaidTokenResponseDO>>

    @POST("/v1/wallet/payments")
    @ResponseWrapped
    fun createCardPayment(
        @Header("Accept-Language") language: String,
        @Header("Authorization") formatToken: String,
        @Body body: DepositCardPaymentRequest,
    ): Single<Response<DepositCardPaymentResponseDO>>
}
