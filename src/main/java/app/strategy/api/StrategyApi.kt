/*
 * Declares two Retrofit calls on RxJava Singles. One reads an account's loans portfolio summary,
 * and the other sends a PUT to a strategy portfolio.
 */
package app.strategy.api

import app.data.api.WrappedResponse
import app.loans.model.LoansSummaryDO
import java.util.HashMap
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import io.reactivex.rxjava3.core.Single

interface StrategyApi {

    /**
     * Authorization is sent exactly as passed, so the caller supplies the whole header value.
     */
    @WrappedResponse
    @GET("/v1/accounts/{accountId}/loans-portfolio")
    fun getLoansPortfolio(
        @Header("Accept-Language") language: String,
        @Header("Authorization") formatToken: String,
        @Path("accountId") accountId: String
    ): Single<Response<LoansSummaryDO>>

    /**
     * The converter serializes the map of string keys to integer values as the request body. With
     * Response<Void>, only the status and headers carry information.
     */
    @PUT("/v1/strategies/{portfolioId}")
    fun updateStrategyPortfolio(
        @Header("Accept-Language") language: String,
        @Header("Authorization") formatToken: String,
        @Path("portfolioId") portfolioId: String,
        @Body body: HashMap<String, Int>
    ): Single<Response<Void>>
}
