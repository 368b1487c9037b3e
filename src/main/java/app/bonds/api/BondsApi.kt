package app.bonds.api

import retrofit2.Response as Q_2
import retrofit2.http.Body as a_2
import retrofit2.http.DELETE as b_2
import retrofit2.http.GET as f_2
import retrofit2.http.Header as i
import retrofit2.http.PUT as p_2
import retrofit2.http.Path as s_2
import io.reactivex.rxjava3.core.Single as o_2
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

/**
 * Every method requires a language and an authorization value, tagged Accept-Language and
 * Authorization. V1 and V2 methods use different path roots and models and cannot be swapped.
 */
public interface BondsApi {

    /**
     * The name in braces must match the string on the accountId annotation, or the placeholder
     * cannot be filled.
     */
    @f_2("/v1/accounts/{accountId}/bonds-portfolio")
    @ApiEndpoint
    public fun getBondsPortfolio(@i("Accept-Language") language: String, @i("Authorization") formatToken: String, @s_2("accountId") accountId: String): o_2<Q_2<BondsPortfolioDO>>

    @f_2("/v1/bonds/primary")
    @ApiEndpoint
    public fun getPrimaryBondsV1(@i("Accept-Language") language: String, @i("Authorization") formatToken: String): o_2<Q_2<BondsAvailableV1DO>>

    @f_2("/v2/bonds-core/investor-api/bond-listings")
    @ApiEndpoint
    public fun getBondListings(@i("Accept-Language") language: String, @i("Authorization") formatToken: String): o_2<Q_2<BondsAvailableV2DO>>

    /**
     * V1 details are keyed by ISIN while V2 is keyed by bondId.
     */
    @f_2("/v1/bonds/{isin}")
    @ApiEndpoint
    public fun getBondDetailsV1(@i("Accept-Language") language: String, @i("Authorization") formatToken: String, @s_2("isin") isin: String): o_2<Q_2<BondDetailsV1DO>>

    @f_2("/v2/bonds-core/investor-api/bond-listings/{bondId}")
    @ApiEndpoint
    public fun getBondDetailsV2(@i("Accept-Language") language: String, @i("Authorization") formatToken: String, @s_2("bondId") bondId: String): o_2<Q_2<BondDetailsV2DO>>

    @f_2("/v1/bonds/investments/current")
    @ApiEndpoint
    public fun getCurrentInvestmentsV1(@i("Accept-Language") language: String, @i("Authorization") formatToken: String): o_2<Q_2<BondsInvestedListV1DO>>

    @f_2("/v2/bonds-core/investor-api/investments/current-investment-list")
    @ApiEndpoint
    public fun getCurrentInvestmentsV2(@i("Accept-Language") language: String, @i("Authorization") formatToken: String): o_2<Q_2<BondsInvestedListV2DO>>

    @f_2("/v1/bonds/orders/pending")
    @ApiEndpoint
    public fun getPendingOrdersV1(@i("Accept-Language") language: String, @i("Authorization") formatToken: String): o_2<Q_2<BondsScheduledListV1DO>>

    /**
     * Unlike the V1 pending list, this path needs the account id.
     */
    @f_2("/v2/bonds-core/investor-api/bond-listings/{accountId}/orders/pending")
    @ApiEndpoint
    public fun getPendingBondOrders(@i("Accept-Language") language: String, @i("Authorization") formatToken: String, @s_2("accountId") accountId: String): o_2<Q_2<BondsScheduledListV2DO>>

    /**
     * The request variant must match the version: V1 here and V2 for createBondOrder. No response
     * body is typed.
     */
    @p_2("/v1/note-series/orders")
    @ApiEndpoint
    public fun createNoteSeriesOrder(@i("Accept-Language") language: String, @i("Authorization") token: String, @a_2 request: BondsDepositRequest.V1): o_2<Q_2<Void>>

    /**
     * Cancels by the orderId placed into the path.
     */
    @b_2("/v1/note-series/orders/{orderId}")
    @ApiEndpoint
    public fun cancelNoteSeriesOrder(@i("Accept-Language") language: String, @i("Authorization") formatToken: String, @s_2("orderId") orderId: String): o_2<Q_2<Void>>

    @p_2("/v2/bonds-core/investor-api/bond-listings/orders")
    @ApiEndpoint
    public fun createBondOrder(@i("Accept-Language") language: String, @i("Authorization") token: String, @a_2 request: BondsDepositRequest.V2): o_2<Q_2<Void>>

    @b_2("/v2/bonds-core/investor-api/bond-listings/orders/{orderId}")
    @ApiEndpoint
    public fun cancelBondOrder(@i("Accept-Language") language: String, @i("Authorization") formatToken: String, @s_2("orderId") orderId: String): o_2<Q_2<Void>>
}
