package etf.portfolio.api

import com.pritatec.etfs.network.model.EtfAllStrategiesDO
import com.pritatec.etfs.network.model.EtfCreateBuyOrderRequest
import com.pritatec.etfs.network.model.EtfCreatePortfolioDO
import com.pritatec.etfs.network.model.EtfCreatePortfolioRequest
import com.pritatec.etfs.network.model.EtfCreateSellOrderRequest
import com.pritatec.etfs.network.model.EtfOrderActiveParseDO
import com.pritatec.etfs.network.model.EtfOrderHistoricalDO
import com.pritatec.etfs.network.model.EtfOrderType
import com.pritatec.etfs.network.model.EtfPortfolioDO
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Orders of an ETF portfolio. A buy and a sell go to the same order endpoint; the request's
 * orderType ("BUY" or "SELL") tells them apart, a buy carrying a monetary amount and a sell the
 * percentage of the portfolio to sell. A success carries no body. The strategies an account may
 * create a portfolio from come with their suitability for the user.
 */
interface EtfPortfolioApi {

    @POST("/v1/etf-portfolios/orders")
    fun buyOrder(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String,
        @Body request: EtfCreateBuyOrderRequest
    ): Single<Response<Void>>

    @POST("/v1/etf-portfolios/orders")
    fun sellOrder(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String,
        @Body request: EtfCreateSellOrderRequest
    ): Single<Response<Void>>

    @GET("/v1/etf-portfolios/strategies")
    fun getCreateEtfData(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String,
        @Query("accountId") accountId: String
    ): Single<Response<EtfAllStrategiesDO>>

    /** Creates the user's ETF portfolio from a strategy; the answer names the new portfolio. */
    @POST("/v1/etf-portfolios")
    fun createPortfolio(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String,
        @Body request: EtfCreatePortfolioRequest
    ): Single<Response<EtfCreatePortfolioDO>>

    /** Cancels an active order (the dashboard's cancel popup). */
    @DELETE("/v1/etf-portfolios/orders/{orderId}")
    fun cancelOrder(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String,
        @Path("orderId") orderId: String,
        @Query("orderType") orderType: EtfOrderType
    ): Single<Response<Void>>

    /** The account's ETF portfolio (the dashboard's totals and holdings). */
    @GET("/v1/accounts/{accountId}/etf-portfolio")
    fun getPortfolio(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String,
        @Path("accountId") accountId: String
    ): Single<Response<EtfPortfolioDO>>

    /** The account's finished ETF orders. */
    @GET("/v1/etf-portfolios/orders/historical")
    fun getOrdersHistorical(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String,
        @Query("accountId") accountId: String
    ): Single<Response<List<EtfOrderHistoricalDO>>>

    /** The account's ETF orders not executed yet. */
    @GET("/v1/etf-portfolios/orders/active")
    fun getOrdersActive(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String,
        @Query("accountId") accountId: String
    ): Single<Response<List<EtfOrderActiveParseDO>>>
}
