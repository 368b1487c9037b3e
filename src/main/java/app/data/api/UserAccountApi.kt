/*
 * Declares the HTTP endpoints for login, tokens, the user profile, accounts, statements and
 * public-key setup as a Retrofit interface. Every method returns an RxJava Single of Response, so
 * a non-2xx status arrives as a response rather than as an error. Callers run these through
 * ApiRequestTransformer, which also supplies the Accept-Language value and the "Bearer"
 * Authorization string. The paths start with a slash, so Retrofit resolves them against the host
 * root and drops any path part of the base URL.
 */
package app.data.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import cache.Cached
import com.pritatec.data.account.model.AccountOverviewDO
import com.pritatec.data.account.model.AccountResponseDO
import com.pritatec.data.account.model.AccountStatementDO
import com.pritatec.data.account.model.AccountStatementFiltersDO
import com.pritatec.data.account.model.distribution.time.ProfitTimeDistributionDO
import com.pritatec.data.account.model.distribution.type.ProfitTypeDistributionDO
import com.pritatec.data.account.model.payment.pending.PendingPaymentsDO
import com.pritatec.data.account.model.returns.NetAnnualReturnDO
import com.pritatec.data.common.model.ChallengeDO
import com.pritatec.data.session.SessionWebDO
import com.pritatec.data.user.model.LoginResponseDO
import com.pritatec.data.user.model.RefreshTokenResponseDO
import com.pritatec.data.user.model.RestrictionsDO
import com.pritatec.data.user.model.UserDO
import com.pritatec.data.user.model.body.LoginCredentials
import com.pritatec.data.user.model.body.PublicKeyCredentials
import com.pritatec.data.user.model.body.RefreshTokenCredentials
import com.pritatec.data.user.model.body.ValidateSignatureDO
import com.pritatec.data.user.model.notifications.NotificationResponseDO
import kotlin.jvm.JvmSuppressWildcards

/**
 * Stops Kotlin from adding wildcard types to generic parameters, so the Map bodies reach Retrofit
 * as plain Map types.
 */
@JvmSuppressWildcards
interface UserAccountApi {

    /**
     * One of only two calls here without an Authorization header; validateSignature is the other.
     */
    @POST("/v1/user/login")
    fun login(
        @Header("Accept-Language") language: String,
        @Body loginCredentials: LoginCredentials
    ): io.reactivex.rxjava3.core.Single<Response<LoginResponseDO>>

    /**
     * Retrofit leaves out a header whose value is null, so passing null for cacheControl or token
     * sends no such header.
     */
    @GET("/v2/accounts")
    fun getAccounts(
        @Header("Accept-Language") language: String,
        @Header("Cache-Control") cacheControl: String?,
        @Header("Authorization") token: String?
    ): io.reactivex.rxjava3.core.Single<Response<AccountResponseDO>>

    @GET("/v1/user/authorization")
    @Cached
    fun getAuthorization(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String?
    ): io.reactivex.rxjava3.core.Single<Response<RestrictionsDO>>

    @GET("/v1/user/webapp-access-token")
    fun getWebappAccessToken(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String?
    ): io.reactivex.rxjava3.core.Single<Response<SessionWebDO>>

    @POST("/v1/user/refresh-token")
    fun refreshToken(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String?,
        @Body refreshTokenCredentials: RefreshTokenCredentials
    ): io.reactivex.rxjava3.core.Single<Response<RefreshTokenResponseDO>>

    /**
     * PublicKeyRemoteSource.getChangePinChallenge calls this and returns the ChallengeDO through
     * toSingle.
     */
    @GET("/v1/user/change-pin")
    fun changePin(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String?
    ): io.reactivex.rxjava3.core.Single<Response<ChallengeDO?>>

    @GET("/v1/accounts/{accountId}/overview")
    @Cached
    fun getAccountOverview(
        @Header("Accept-Language") language: String,
        @Header("Cache-Control") cacheControl: String?,
        @Header("Authorization") token: String?,
        @Path("accountId") accountId: String
    ): io.reactivex.rxjava3.core.Single<Response<AccountOverviewDO>>

    @GET("/v1/user/notifications")
    fun getNotifications(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String?
    ): io.reactivex.rxjava3.core.Single<Response<NotificationResponseDO?>>

    @GET("/v1/user")
    fun getUser(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String?
    ): io.reactivex.rxjava3.core.Single<Response<UserDO>>

    @PUT("/v1/user")
    fun updateUser(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String?,
        @Body body: Map<String, Any?>
    ): io.reactivex.rxjava3.core.Single<Response<UserDO>>

    /**
     * The only method whose language is nullable; a null value sends the request without
     * Accept-Language.
     */
    @POST("/v1/user/verify-email/resend")
    fun resendVerificationEmail(
        @Header("Accept-Language") language: String?,
        @Header("Authorization") token: String?
    ): io.reactivex.rxjava3.core.Single<Response<Void?>>

    @GET("/v2/accounts/{accountId}/pending-payments-overview")
    fun getPendingPaymentsOverview(
        @Header("Accept-Language") language: String,
        @Header("Cache-Control") cacheControl: String?,
        @Header("Authorization") token: String?,
        @Path("accountId") accountId: String?
    ): io.reactivex.rxjava3.core.Single<Response<PendingPaymentsDO?>>

    /**
     * A null to leaves out the dateTo query parameter, because Retrofit skips null query values,
     * while dateFrom must be given.
     */
    @GET("/v2/accounts/{accountId}/profit-type-distribution")
    fun getProfitTypeDistribution(
        @Header("Accept-Language") language: String,
        @Header("Cache-Control") cacheControl: String?,
        @Header("Authorization") token: String?,
        @Path("accountId") accountId: String?,
        @Query("dateFrom") from: String,
        @Query("dateTo") to: String?
    ): io.reactivex.rxjava3.core.Single<Response<ProfitTypeDistributionDO>>

    /**
     * Unlike the profit-type call, this one takes no Cache-Control header and needs both dates.
     */
    @GET("/v2/accounts/{accountId}/profit-time-distribution")
    fun getProfitTimeDistribution(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String?,
        @Path("accountId") accountId: String,
        @Query("dateFrom") from: String,
        @Query("dateTo") to: String
    ): io.reactivex.rxjava3.core.Single<Response<ProfitTimeDistributionDO>>

    @GET("/v2/accounts/{accountId}/net-annual-return")
    fun getNetAnnualReturn(
        @Header("Accept-Language") language: String,
        @Header("Cache-Control") cacheControl: String?,
        @Header("Authorization") token: String?,
        @Path("accountId") accountId: String?
    ): io.reactivex.rxjava3.core.Single<Response<NetAnnualReturnDO?>>

    @GET("/v1/filters/account-statement")
    fun getAccountStatementFilters(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String?
    ): io.reactivex.rxjava3.core.Single<Response<AccountStatementFiltersDO?>>

    @GET("/v2/accounts/{accountId}/statement/summary")
    fun getAccountStatementSummary(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String?,
        @Path("accountId") accountId: String,
        @Query("dateFrom") from: String,
        @Query("dateTo") to: String
    ): io.reactivex.rxjava3.core.Single<Response<AccountStatementDO?>>

    /**
     * A Response<Void?> carries no usable body, so success is judged from the status alone; this
     * applies to each Void call below.
     */
    @POST("/v1/user/validate-signature")
    fun validateSignature(
        @Header("Accept-Language") language: String,
        @Body validateSignatureDO: ValidateSignatureDO
    ): io.reactivex.rxjava3.core.Single<Response<Void?>>

    /**
     * PublicKeyRemoteSource.setPublicKey builds the PublicKeyCredentials from the key and the
     * AuthMethod's name and sends the result through withNetworkCheckCompletable.
     */
    @POST("/v1/user/set-public-key")
    fun setPublicKey(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String?,
        @Body publicKeyCredentials: PublicKeyCredentials
    ): io.reactivex.rxjava3.core.Single<Response<Void?>>

    @POST("/v1/user/remove-public-key")
    fun removePublicKey(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String?,
        @Body publicKeyCredentials: PublicKeyCredentials?
    ): io.reactivex.rxjava3.core.Single<Response<Void?>>

    /**
     * PublicKeyRemoteSource.verifyOneTimePassword calls this with a one-entry map under the key
     * "oneTimePassword".
     */
    @POST("/v1/user/two-factor-authentication")
    fun setTwoFactorAuthentication(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String?,
        @Body body: Map<String, String?>
    ): io.reactivex.rxjava3.core.Single<Response<Void?>>
}
