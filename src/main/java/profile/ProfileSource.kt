/*
 * Declares the account endpoints for Retrofit. Each method maps to one GET or PUT path, and
 * Retrofit builds the call from the annotations, returning an RxJava Single of the raw Response
 * around the parsed body. Every method sends the language as Accept-Language and takes a nullable
 * Authorization token, which Retrofit leaves out of the request when it is null. The method names
 * do not follow the paths: the path decides what comes back, and the return type names its data
 * object. Four reads also take an optional Cache-Control value.
 */
package profile

import com.pritatec.data.account.model.AccountOverviewDO
import com.pritatec.data.account.model.AccountResponseDO
import com.pritatec.data.account.model.AccountStatementDO
import com.pritatec.data.account.model.AccountStatementFiltersDO
import com.pritatec.data.account.model.distribution.time.ProfitTimeDistributionDO
import com.pritatec.data.account.model.distribution.type.ProfitTypeDistributionDO
import com.pritatec.data.account.model.payment.pending.PendingPaymentsDO
import com.pritatec.data.account.model.returns.NetAnnualReturnDO
import com.pritatec.data.common.model.Currency
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The account endpoints as the account data source (app.account.api) calls them; the paths are the
 * ones of app.data.api.UserAccountApi, which the backend serves. Each path follows what the callers read:
 * AccountTokenRequest kind 0 (getLocale) feeds PendingPaymentsViewModel, so it is the pending-payments overview.
 */
interface ProfileSource {

    /**
     * Lists the accounts; it takes no account id and no cache header.
     */
    @GET("/v2/accounts")
    fun getAccounts(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String?
    ): Single<Response<AccountResponseDO>>

    /**
     * Fetches one account's overview under the v1 path; accountId fills the path segment.
     */
    @GET("/v1/accounts/{accountId}/overview")
    fun getAccount(
        @Header("Accept-Language") language: String,
        @Header("Cache-Control") cacheControl: String?,
        @Header("Authorization") token: String?,
        @Path("accountId") accountId: String
    ): Single<Response<AccountOverviewDO>>

    /**
     * Reads the account's net annual return, whatever the method's name says.
     */
    @GET("/v2/accounts/{accountId}/net-annual-return")
    fun getLoans(
        @Header("Accept-Language") language: String,
        @Header("Cache-Control") cacheControl: String?,
        @Header("Authorization") token: String?,
        @Path("accountId") accountId: String
    ): Single<Response<NetAnnualReturnDO>>

    /**
     * Reads the pending payments overview of the account.
     */
    @GET("/v2/accounts/{accountId}/pending-payments-overview")
    fun getLocale(
        @Header("Accept-Language") language: String,
        @Header("Cache-Control") cacheControl: String?,
        @Header("Authorization") token: String?,
        @Path("accountId") accountId: String
    ): Single<Response<PendingPaymentsDO>>

    /**
     * Reads the profit type distribution between the dates; a null dateTo drops that query
     * parameter, while dateFrom is always sent.
     */
    @GET("/v2/accounts/{accountId}/profit-type-distribution")
    fun getOverview(
        @Header("Accept-Language") language: String,
        @Header("Cache-Control") cacheControl: String?,
        @Header("Authorization") token: String?,
        @Path("accountId") accountId: String,
        @Query("dateFrom") from: String,
        @Query("dateTo") to: String?
    ): Single<Response<ProfitTypeDistributionDO>>

    /**
     * Reads the account statement filters, which are not tied to any account.
     */
    @GET("/v1/filters/account-statement")
    fun getAccountStatementFilters(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String?
    ): Single<Response<AccountStatementFiltersDO>>

    /**
     * Reads the statement summary; here both dates are required.
     */
    @GET("/v2/accounts/{accountId}/statement/summary")
    fun getDocuments(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String?,
        @Path("accountId") accountId: String,
        @Query("dateFrom") from: String,
        @Query("dateTo") to: String
    ): Single<Response<AccountStatementDO>>

    /**
     * Reads the profit distribution over time; both dates are required and no cache header is
     * sent.
     */
    @GET("/v2/accounts/{accountId}/profit-time-distribution")
    fun getPayments(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String?,
        @Path("accountId") accountId: String,
        @Query("dateFrom") from: String,
        @Query("dateTo") to: String
    ): Single<Response<ProfitTimeDistributionDO>>

    /** The amount to keep uninvested, in the shape the overview reads it back (keepUninvested). */
    @PUT("/v1/accounts/{accountId}/keep-uninvested")
    fun keepAvailable(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String?,
        @Path("accountId") accountId: String,
        @Body amount: Currency
    ): Single<Response<Void?>>
}
