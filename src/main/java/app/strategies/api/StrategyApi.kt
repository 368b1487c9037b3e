/*
 * Retrofit interface for the strategy endpoints. Each call returns an RxJava Single of a Retrofit
 * Response, so non-2xx HTTP statuses arrive as unsuccessful responses rather than errors on the
 * Single. Every method takes the Accept-Language and Authorization header values from the caller.
 * The token is sent exactly as given, so any scheme prefix must already be part of it. Write calls
 * send an untyped HashMap body that the configured converter serializes, and the Void-typed
 * responses carry no body to read.
 */
package app.strategies.api

import retrofit2.Response
import io.reactivex.rxjava3.core.Single
import com.pritatec.data.account.model.investment.MonthlyProfitDO
import com.pritatec.data.invest.model.StrategiesDO
import com.pritatec.data.invest.model.StrategyDO
import com.pritatec.data.invest.model.StrategyParametersDO
import com.pritatec.data.invest.model.StrategyPortfolioDO
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.HashMap

/** API-контракт стратегий. */
interface StrategyApi {

    /**
     * Replaces the strategy at portfolioId with whatever keys the caller puts in the body map.
     */
    @PUT("/v1/strategies/{portfolioId}")
    fun updateStrategy(
        @Header(value = "Accept-Language") language: String,
        @Header(value = "Authorization") token: String,
        @Path("portfolioId") portfolioId: String,
        @Body body: HashMap<String, Any>
    ): Single<Response<Void>>

    /**
     * Cash-out is a POST under the same portfolio path; the caller sets the body keys.
     */
    @POST("/v1/strategies/{portfolioId}/cash-out")
    fun cashOutStrategy(
        @Header(value = "Accept-Language") language: String,
        @Header(value = "Authorization") token: String,
        @Path("portfolioId") portfolioId: String,
        @Body body: HashMap<String, Any>
    ): Single<Response<Void>>

    /**
     * Same method, path and parameters as updateStrategy, so the server receives an identical
     * request.
     */
    @PUT("/v1/strategies/{portfolioId}")
    fun saveStrategy(
        @Header(value = "Accept-Language") language: String,
        @Header(value = "Authorization") token: String,
        @Path("portfolioId") portfolioId: String,
        @Body body: HashMap<String, Any>
    ): Single<Response<Void>>

    /**
     * The only write here that returns a body, the created StrategyDO; the path is fixed and takes
     * no portfolio id.
     */
    @POST("/v1/strategies/pritatec")
    fun createPresetStrategy(
        @Header(value = "Accept-Language") language: String,
        @Header(value = "Authorization") token: String,
        @Body body: HashMap<String, Any>
    ): Single<Response<StrategyDO>>

    /**
     * Lists strategies filtered by the currency query parameter, sent as currency=value.
     */
    @GET("/v2/strategies")
    fun getStrategies(
        @Header(value = "Accept-Language") language: String,
        @Header(value = "Authorization") token: String,
        @Query("currency") currency: String
    ): Single<Response<StrategiesDO>>

    /**
     * Monthly earnings for one portfolio on the v1 path.
     */
    @GET("/v1/strategies/{portfolioId}/monthly-earnings")
    fun getMonthlyEarnings(
        @Header(value = "Accept-Language") language: String,
        @Header(value = "Authorization") token: String,
        @Path("portfolioId") portfolioId: String
    ): Single<Response<MonthlyProfitDO>>

    /**
     * Takes no path or query values, only the two headers.
     */
    @GET("/v2/strategies/parameters")
    fun getStrategyParameters(
        @Header(value = "Accept-Language") language: String,
        @Header(value = "Authorization") token: String
    ): Single<Response<StrategyParametersDO>>

    /**
     * This v2 lookup is keyed by strategyId rather than portfolioId and returns
     * StrategyPortfolioDO.
     */
    @GET("/v2/strategies/{strategyId}")
    fun getStrategy(
        @Header(value = "Accept-Language") language: String,
        @Header(value = "Authorization") token: String,
        @Path("strategyId") strategyId: String
    ): Single<Response<StrategyPortfolioDO>>

    /**
     * The DELETE carries no body; success can only be read from the Response status.
     */
    @DELETE("/v1/strategies/{portfolioId}")
    fun deleteStrategy(
        @Header(value = "Accept-Language") language: String,
        @Header(value = "Authorization") token: String,
        @Path("portfolioId") portfolioId: String
    ): Single<Response<Void>>

    /**
     * Again the same PUT request as updateStrategy and saveStrategy.
     */
    @PUT("/v1/strategies/{portfolioId}")
    fun modifyStrategy(
        @Header(value = "Accept-Language") language: String,
        @Header(value = "Authorization") token: String,
        @Path("portfolioId") portfolioId: String,
        @Body body: HashMap<String, Any>
    ): Single<Response<Void>>
}
