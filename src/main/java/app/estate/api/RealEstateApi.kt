/*
 * Declares Retrofit endpoints for browsing real estate offers, holdings and schedules and for
 * placing and cancelling orders. Every call takes an Accept-Language header and an Authorization
 * header and returns a Single of the raw Response. With this wrapping, HTTP error statuses still
 * arrive as a successful emission, and only transport failures reach onError. Callers must check
 * the status code and the body themselves.
 */
package app.estate.api

import retrofit2.Response
import io.reactivex.rxjava3.core.Single
import app.network.RequiresAuth
import com.pritatec.estate.network.model.RealEstateAvailableDO
import com.pritatec.estate.network.model.RealEstateDepositRequest
import com.pritatec.estate.network.model.RealSoldaNexDO
import com.pritatec.estate.network.model.RealEstateInvestedListDO
import com.pritatec.estate.network.model.RealEstatePaymentScheduleDO
import com.pritatec.estate.network.model.RealEstatePortfolioDO
import com.pritatec.estate.network.model.RealEstateScheduledListDO
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

interface RealEstateApi {

    @GET("/v1/real-estate/primary")
    @RequiresAuth
    fun getPrimaryAvailable(
        @Header("Accept-Language") language: String,
        @Header("Authorization") formatToken: String
    ): Single<Response<RealEstateAvailableDO>>

    /**
     * The request body is serialized by the converter that Retrofit is configured with. Success
     * can only be judged by the status code, since Void means no body is read.
     */
    @PUT("v1/note-series/orders")
    @RequiresAuth
    fun createOrder(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String,
        @Body request: RealEstateDepositRequest
    ): Single<Response<Void>>

    /**
     * Retrofit substitutes isin into the path and URL-encodes it.
     */
    @GET("/v1/real-estate/{isin}")
    @RequiresAuth
    fun getDetails(
        @Header("Accept-Language") language: String,
        @Header("Authorization") formatToken: String,
        @Path("isin") isin: String
    ): Single<Response<RealSoldaNexDO>>

    @GET("/v1/real-estate/investments/current")
    @RequiresAuth
    fun getCurrentInvestments(
        @Header("Accept-Language") language: String,
        @Header("Authorization") formatToken: String
    ): Single<Response<RealEstateInvestedListDO>>

    /**
     * The schedule is looked up by the same kind of isin path segment as getDetails.
     */
    @GET("/v1/note-series/payment-schedule/{isin}")
    @RequiresAuth
    fun getPaymentSchedule(
        @Header("Accept-Language") language: String,
        @Header("Authorization") formatToken: String,
        @Path("isin") isin: String
    ): Single<Response<RealEstatePaymentScheduleDO>>

    /**
     * DELETE carries no body here, so the order to cancel is named only by orderId in the path.
     */
    @DELETE("/v1/note-series/orders/{orderId}")
    @RequiresAuth
    fun cancelOrder(
        @Header("Accept-Language") language: String,
        @Header("Authorization") formatToken: String,
        @Path("orderId") orderId: String
    ): Single<Response<Void>>

    @GET("/v1/real-estate/orders/pending")
    @RequiresAuth
    fun getPendingOrders(
        @Header("Accept-Language") language: String,
        @Header("Authorization") formatToken: String
    ): Single<Response<RealEstateScheduledListDO>>

    /**
     * Unlike the other reads, this one is scoped to one account by accountId in the path.
     */
    @GET("/v1/accounts/{accountId}/real-estate-portfolio")
    @RequiresAuth
    fun getPortfolio(
        @Header("Accept-Language") language: String,
        @Header("Authorization") formatToken: String,
        @Path("accountId") accountId: String
    ): Single<Response<RealEstatePortfolioDO>>
}
