package app.data.api

import retrofit2.Response as Q_2
import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.Header as i
import retrofit2.http.POST as o_2
import retrofit2.http.PUT as p_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2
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
 * Keeps Java signatures free of wildcards, so a Map<String, Any?> body appears as Map<String,
 * Object> to code reading generic types by reflection.
 */
@JvmSuppressWildcards
interface UserAccountApi {

    /**
     * login and validateSignature are the only calls here sent without an Authorization token.
     */
    @o_2("/v1/user/login")
    fun login(
        @i("Accept-Language") language: String,
        @a_2 loginCredentials: LoginCredentials
    ): io.reactivex.rxjava3.core.Single<Q_2<LoginResponseDO>>

    /**
     * cacheControl is nullable here and in every other call that takes it.
     */
    @f_2("/v2/accounts")
    fun getAccounts(
        @i("Accept-Language") language: String,
        @i("Cache-Control") cacheControl: String?,
        @i("Authorization") token: String?
    ): io.reactivex.rxjava3.core.Single<Q_2<AccountResponseDO>>

    @f_2("/v1/user/authorization")
    @Cached
    fun getAuthorization(
        @i("Accept-Language") language: String,
        @i("Authorization") token: String?
    ): io.reactivex.rxjava3.core.Single<Q_2<RestrictionsDO>>

    @f_2("/v1/user/webapp-access-token")
    fun getWebappAccessToken(
        @i("Accept-Language") language: String,
        @i("Authorization") token: String?
    ): io.reactivex.rxjava3.core.Single<Q_2<SessionWebDO>>

    /**
     * Takes both the current token and RefreshTokenCredentials as the body.
     */
    @o_2("/v1/user/refresh-token")
    fun refreshToken(
        @i("Accept-Language") language: String,
        @i("Authorization") token: String?,
        @a_2 refreshTokenCredentials: RefreshTokenCredentials
    ): io.reactivex.rxjava3.core.Single<Q_2<RefreshTokenResponseDO>>

    /**
     * May yield a null ChallengeDO.
     */
    @f_2("/v1/user/change-pin")
    fun changePin(
        @i("Accept-Language") language: String,
        @i("Authorization") token: String?
    ): io.reactivex.rxjava3.core.Single<Q_2<ChallengeDO?>>

    /**
     * accountId is non-null here, while the pending-payments, profit-type and net-annual-return
     * calls accept a null accountId.
     */
    @f_2("/v1/accounts/{accountId}/overview")
    @Cached
    fun getAccountOverview(
        @i("Accept-Language") language: String,
        @i("Cache-Control") cacheControl: String?,
        @i("Authorization") token: String?,
        @s_2("accountId") accountId: String
    ): io.reactivex.rxjava3.core.Single<Q_2<AccountOverviewDO>>

    @f_2("/v1/user/notifications")
    fun getNotifications(
        @i("Accept-Language") language: String,
        @i("Authorization") token: String?
    ): io.reactivex.rxjava3.core.Single<Q_2<NotificationResponseDO?>>

    @f_2("/v1/user")
    fun getUser(
        @i("Accept-Language") language: String,
        @i("Authorization") token: String?
    ): io.reactivex.rxjava3.core.Single<Q_2<UserDO>>

    /**
     * The body is an untyped map with nullable values, so its keys are not checked at compile
     * time.
     */
    @p_2("/v1/user")
    fun updateUser(
        @i("Accept-Language") language: String,
        @i("Authorization") token: String?,
        @a_2 body: Map<String, Any?>
    ): io.reactivex.rxjava3.core.Single<Q_2<UserDO>>

    /**
     * language is nullable only in this call.
     */
    @o_2("/v1/user/verify-email/resend")
    fun resendVerificationEmail(
        @i("Accept-Language") language: String?,
        @i("Authorization") token: String?
    ): io.reactivex.rxjava3.core.Single<Q_2<Void?>>

    @f_2("/v2/accounts/{accountId}/pending-payments-overview")
    fun getPendingPaymentsOverview(
        @i("Accept-Language") language: String,
        @i("Cache-Control") cacheControl: String?,
        @i("Authorization") token: String?,
        @s_2("accountId") accountId: String?
    ): io.reactivex.rxjava3.core.Single<Q_2<PendingPaymentsDO?>>

    /**
     * Only the end date may be null here. The profit-time and statement-summary calls require both
     * dates.
     */
    @f_2("/v2/accounts/{accountId}/profit-type-distribution")
    fun getProfitTypeDistribution(
        @i("Accept-Language") language: String,
        @i("Cache-Control") cacheControl: String?,
        @i("Authorization") token: String?,
        @s_2("accountId") accountId: String?,
        @t_2("dateFrom") from: String,
        @t_2("dateTo") to: String?
    ): io.reactivex.rxjava3.core.Single<Q_2<ProfitTypeDistributionDO>>

    @f_2("/v2/accounts/{accountId}/profit-time-distribution")
    fun getProfitTimeDistribution(
        @i("Accept-Language") language: String,
        @i("Authorization") token: String?,
        @s_2("accountId") accountId: String,
        @t_2("dateFrom") from: String,
        @t_2("dateTo") to: String
    ): io.reactivex.rxjava3.core.Single<Q_2<ProfitTimeDistributionDO>>

    @f_2("/v2/accounts/{accountId}/net-annual-return")
    fun getNetAnnualReturn(
        @i("Accept-Language") language: String,
        @i("Cache-Control") cacheControl: String?,
        @i("Authorization") token: String?,
        @s_2("accountId") accountId: String?
    ): io.reactivex.rxjava3.core.Single<Q_2<NetAnnualReturnDO?>>

    @f_2("/v1/filters/account-statement")
    fun getAccountStatementFilters(
        @i("Accept-Language") language: String,
        @i("Authorization") token: String?
    ): io.reactivex.rxjava3.core.Single<Q_2<AccountStatementFiltersDO?>>

    @f_2("/v2/accounts/{accountId}/statement/summary")
    fun getAccountStatementSummary(
        @i("Accept-Language") language: String,
        @i("Authorization") token: String?,
        @s_2("accountId") accountId: String,
        @t_2("dateFrom") from: String,
        @t_2("dateTo") to: String
    ): io.reactivex.rxjava3.core.Single<Q_2<AccountStatementDO?>>

    @o_2("/v1/user/validate-signature")
    fun validateSignature(
        @i("Accept-Language") language: String,
        @a_2 validateSignatureDO: ValidateSignatureDO
    ): io.reactivex.rxjava3.core.Single<Q_2<Void?>>

    @o_2("/v1/user/set-public-key")
    fun setPublicKey(
        @i("Accept-Language") language: String,
        @i("Authorization") token: String?,
        @a_2 publicKeyCredentials: PublicKeyCredentials
    ): io.reactivex.rxjava3.core.Single<Q_2<Void?>>

    /**
     * Unlike setPublicKey, the credentials body here may be null.
     */
    @o_2("/v1/user/remove-public-key")
    fun removePublicKey(
        @i("Accept-Language") language: String,
        @i("Authorization") token: String?,
        @a_2 publicKeyCredentials: PublicKeyCredentials?
    ): io.reactivex.rxjava3.core.Single<Q_2<Void?>>

    /**
     * Takes a map of nullable strings rather than a typed body.
     */
    @o_2("/v1/user/two-factor-authentication")
    fun setTwoFactorAuthentication(
        @i("Accept-Language") language: String,
        @i("Authorization") token: String?,
        @a_2 body: Map<String, String?>
    ): io.reactivex.rxjava3.core.Single<Q_2<Void?>>
}
