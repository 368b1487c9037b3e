/*
 * Declares the Retrofit HTTP endpoints for bonds: reading the portfolio, listings, bond details,
 * current investments and pending orders, and placing or cancelling orders. Every call except the
 * portfolio read comes in a v1 and a v2 form, each with its own path and response model. Each
 * method takes the Accept-Language value and the full Authorization header value, both sent as
 * given. Each returns an RxJava Single of a Retrofit Response, so non-2xx replies arrive as
 * successful emissions whose status must be checked, while transport failures come through as
 * errors.
 */
package app.bonds.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import io.reactivex.rxjava3.core.Single
import com.pritatec.bonds.network.model.BondDetailsV1DO
import com.pritatec.bonds.network.model.BondDetailsV2DO
import com.pritatec.bonds.network.model.BondsAvailableV1DO
import com.pritatec.bonds.network.model.BondsAvailableV2DO
import com.pritatec.bonds.network.model.BondsDepositRequest
import com.pritatec.bonds.network.model.BondsInvestedListV1DO
import com.pritatec.bonds.network.model.BondsInvestedListV2DO
import com.pritatec.bonds.network.model.BondsPortfolioDO
import com.pritatec.bonds.network.model.BondsScheduledListV1DO
import com.pritatec.bonds.network.model.BondsScheduledListV2DO
import network.ApiEndpoint

public interface BondsApi {

    /**
     * The accountId is substituted into the path; of all the calls in this interface, only this
     * one has no v2 counterpart.
     */
    @GET("/v1/accounts/{accountId}/bonds-portfolio")
    @ApiEndpoint
    public fun getBondsPortfolio(@Header("Accept-Language") language: String, @Header("Authorization") formatToken: String, @Path("accountId") accountId: String): Single<Response<BondsPortfolioDO>>

    @GET("/v1/bonds/primary")
    @ApiEndpoint
    public fun getPrimaryBondsV1(@Header("Accept-Language") language: String, @Header("Authorization") formatToken: String): Single<Response<BondsAvailableV1DO>>

    @GET("/v2/bonds-core/investor-api/bond-listings")
    @ApiEndpoint
    public fun getBondListings(@Header("Accept-Language") language: String, @Header("Authorization") formatToken: String): Single<Response<BondsAvailableV2DO>>

    /**
     * The v1 call identifies a bond by its isin, while getBondDetailsV2 below takes a bondId path
     * segment instead.
     */
    @GET("/v1/bonds/{isin}")
    @ApiEndpoint
    public fun getBondDetailsV1(@Header("Accept-Language") language: String, @Header("Authorization") formatToken: String, @Path("isin") isin: String): Single<Response<BondDetailsV1DO>>

    @GET("/v2/bonds-core/investor-api/bond-listings/{bondId}")
    @ApiEndpoint
    public fun getBondDetailsV2(@Header("Accept-Language") language: String, @Header("Authorization") formatToken: String, @Path("bondId") bondId: String): Single<Response<BondDetailsV2DO>>

    @GET("/v1/bonds/investments/current")
    @ApiEndpoint
    public fun getCurrentInvestmentsV1(@Header("Accept-Language") language: String, @Header("Authorization") formatToken: String): Single<Response<BondsInvestedListV1DO>>

    @GET("/v2/bonds-core/investor-api/investments/current-investment-list")
    @ApiEndpoint
    public fun getCurrentInvestmentsV2(@Header("Accept-Language") language: String, @Header("Authorization") formatToken: String): Single<Response<BondsInvestedListV2DO>>

    @GET("/v1/bonds/orders/pending")
    @ApiEndpoint
    public fun getPendingOrdersV1(@Header("Accept-Language") language: String, @Header("Authorization") formatToken: String): Single<Response<BondsScheduledListV1DO>>

    /**
     * Unlike getPendingOrdersV1, the v2 pending list is scoped by an accountId path segment under
     * bond-listings.
     */
    @GET("/v2/bonds-core/investor-api/bond-listings/{accountId}/orders/pending")
    @ApiEndpoint
    public fun getPendingBondOrders(@Header("Accept-Language") language: String, @Header("Authorization") formatToken: String, @Path("accountId") accountId: String): Single<Response<BondsScheduledListV2DO>>

    /**
     * Sends the V1 request body with PUT; the Void response type means only the status and headers
     * can be used, and token is the full Authorization header value, like formatToken elsewhere.
     */
    @PUT("/v1/note-series/orders")
    @ApiEndpoint
    public fun createNoteSeriesOrder(@Header("Accept-Language") language: String, @Header("Authorization") token: String, @Body request: BondsDepositRequest.V1): Single<Response<Void>>

    /**
     * Cancels by orderId with DELETE; success can only be judged from the Response status, since
     * no body is read.
     */
    @DELETE("/v1/note-series/orders/{orderId}")
    @ApiEndpoint
    public fun cancelNoteSeriesOrder(@Header("Accept-Language") language: String, @Header("Authorization") formatToken: String, @Path("orderId") orderId: String): Single<Response<Void>>

    /**
     * Same contract as createNoteSeriesOrder, but on the v2 path with the V2 request body.
     */
    @PUT("/v2/bonds-core/investor-api/bond-listings/orders")
    @ApiEndpoint
    public fun createBondOrder(@Header("Accept-Language") language: String, @Header("Authorization") token: String, @Body request: BondsDepositRequest.V2): Single<Response<Void>>

    @DELETE("/v2/bonds-core/investor-api/bond-listings/orders/{orderId}")
    @ApiEndpoint
    public fun cancelBondOrder(@Header("Accept-Language") language: String, @Header("Authorization") formatToken: String, @Path("orderId") orderId: String): Single<Response<Void>>
}
