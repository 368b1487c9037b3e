/*
 * Declares the Retrofit GET endpoints for the overdue screens. Every call sends the language as
 * Accept-Language and the token as Authorization. Each returns a Single of the raw Response, so
 * the caller decides how to handle a non-success status.
 */
package app.overdue.data

import com.pritatec.data.model.OverdueCaseDO
import com.pritatec.data.model.OverdueCaseUpdatesDO
import com.pritatec.data.model.OverdueGraphDO
import com.pritatec.data.model.OverdueTableDO
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

/**
 * Overdue (in recovery) investments: the expected recovery of each lender company, an account's
 * recovery graph and case table, and the updates of one lender company's case.
 */
interface OverdueApi {

    /**
     * Takes no account id: the expected recovery is asked for across lender companies, not for one
     * account.
     */
    @GET("/v1/overdue/expected-recovery")
    fun getOverview(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String?
    ): Single<Response<OverdueCaseDO>>

    @GET("/v1/accounts/{accountId}/overdue/graph")
    fun getAccountData(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String?,
        @Path("accountId") accountId: String
    ): Single<Response<OverdueGraphDO>>

    /**
     * Uses the same account path parameter as the graph call; only the last path segment and the
     * response type differ.
     */
    @GET("/v1/accounts/{accountId}/overdue/cases")
    fun getAccountDetails(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String?,
        @Path("accountId") accountId: String
    ): Single<Response<OverdueTableDO>>

    /**
     * Keyed by lender company rather than by account, unlike the two calls above.
     */
    @GET("/v1/lender-companies/{lenderCompanyId}/overdue/case-updates")
    fun getLenderCompanyData(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String?,
        @Path("lenderCompanyId") lenderCompanyId: String
    ): Single<Response<OverdueCaseUpdatesDO>>
}
