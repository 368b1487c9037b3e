/*
 * Turns an access token into a Single for one of four bond lists, chosen by kind: scheduled
 * orders, portfolio, available bonds or current investments. Every kind except the portfolio
 * issues a V1 request and, when the V2 feature is on, a V2 request. It then zips the pair through
 * a FunctionAdapter whose two-argument apply calls one of the private merges. Each request goes
 * through owner.apiClient, takes the language code and a bearer header from its
 * requestTransformer, and is wrapped by withNetworkCheck.
 */
package app.dispatch3

import app.data.api.ApiRequestTransformer
import com.pritatec.bonds.network.model.BondAvailableDO
import com.pritatec.bonds.network.model.BondsAvailableV1DO
import com.pritatec.bonds.network.model.BondsAvailableV2DO
import com.pritatec.bonds.network.model.BondsInvestedItemDO
import com.pritatec.bonds.network.model.BondsInvestedListV1DO
import com.pritatec.bonds.network.model.BondsInvestedListV2DO
import com.pritatec.bonds.network.model.BondsScheduledItemDO
import com.pritatec.bonds.network.model.BondsScheduledListV1DO
import com.pritatec.bonds.network.model.BondsScheduledListV2DO
import io.reactivex.rxjava3.core.Single
import kotlin.Function1

/**
 * Being a one-argument function, it can be wrapped by FunctionAdapter's BondsLoader kinds and
 * handed to RxJava as a token-to-Single mapper.
 */
class BondsLoader(
        @JvmField val owner: AppDependencies,
        @JvmField val accountId: String,
        @JvmField val kind: Int
) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        // A non-String argument throws ClassCastException here, before any request is built.
        val token = p1 as String
        return when (kind) {
            0 -> {
                val dataSource = owner.apiClient
                val aid = accountId
                val base = dataSource.apiClient.getPendingOrdersV1(dataSource.requestTransformer.getLanguageCode(), ApiRequestTransformer.bearer(token))
                        .let { call -> dataSource.requestTransformer.withNetworkCheck(call) }
                // Without the V2 feature an empty V2 list is combined instead
                val v2 = if (owner.bondsV2Config.isBondsV2Enabled()) {
                    val v2Source = owner.apiClient
                    // Only the V2 scheduled request is scoped to the account; the V1 call above
                    // sends just language and token.
                    v2Source.apiClient.getPendingBondOrders(v2Source.requestTransformer.getLanguageCode(), ApiRequestTransformer.bearer(token), aid)
                            .let { call -> v2Source.requestTransformer.withNetworkCheck(call) }
                } else {
                    Single.just(BondsScheduledListV2DO(emptyList()))
                }
                // Adapter kind 14 merges the scheduled base and V2 results (DualInputMapper kind 2).
                Single.zip(base, v2, FunctionAdapter(::mergeScheduled, 14))
            }
            1 -> {
                val dataSource = owner.apiClient
                // The portfolio is a single account-scoped request with no V2 counterpart and no
                // merge, returned as that call's own Single.
                dataSource.apiClient.getBondsPortfolio(dataSource.requestTransformer.getLanguageCode(), ApiRequestTransformer.bearer(token), accountId)
                        .let { call -> dataSource.requestTransformer.withNetworkCheck(call) }
            }
            2 -> {
                val dataSource = owner.apiClient
                val base = dataSource.apiClient.getPrimaryBondsV1(dataSource.requestTransformer.getLanguageCode(), ApiRequestTransformer.bearer(token))
                        .let { call -> dataSource.requestTransformer.withNetworkCheck(call) }
                // The flag is read when invoke runs, so a change after the Single is built does
                // not affect it.
                val v2 = if (owner.bondsV2Config.isBondsV2Enabled()) {
                    val v2Source = owner.apiClient
                    v2Source.apiClient.getBondListings(v2Source.requestTransformer.getLanguageCode(), ApiRequestTransformer.bearer(token))
                            .let { call -> v2Source.requestTransformer.withNetworkCheck(call) }
                } else {
                    // Single.zip fails if either source fails, so a failing V2 request would also
                    // discard the V1 result; this stub avoids a second request altogether.
                    Single.just(BondsAvailableV2DO(emptyList()))
                }
                // Adapter kind 10 merges the available-bonds pair (DualInputMapper kind 0).
                Single.zip(base, v2, FunctionAdapter(::mergeAvailable, 10))
            }
            else -> {
                // Any kind other than 0, 1 or 2, including negative values, lands here.
                val dataSource = owner.apiClient
                val base = dataSource.apiClient.getCurrentInvestmentsV1(dataSource.requestTransformer.getLanguageCode(), ApiRequestTransformer.bearer(token))
                        .let { call -> dataSource.requestTransformer.withNetworkCheck(call) }
                val v2 = if (owner.bondsV2Config.isBondsV2Enabled()) {
                    val v2Source = owner.apiClient
                    v2Source.apiClient.getCurrentInvestmentsV2(v2Source.requestTransformer.getLanguageCode(), ApiRequestTransformer.bearer(token))
                            .let { call -> v2Source.requestTransformer.withNetworkCheck(call) }
                } else {
                    Single.just(BondsInvestedListV2DO(emptyList()))
                }
                // Adapter kind 11 merges the invested-bonds pair (DualInputMapper kind 1).
                Single.zip(base, v2, FunctionAdapter(::mergeInvested, 11))
            }
        }
    }

    // The merges of the V1 and V2 responses: V1 items first, then V2 items.
    private fun mergeAvailable(p1: Any, p2: Any): Any =
        (p1 as BondsAvailableV1DO).bonds.map { BondAvailableDO.from(it) } +
            (p2 as BondsAvailableV2DO).bonds.map { BondAvailableDO.from(it) }

    /**
     * A wrong input type makes the cast throw inside the zipper, and RxJava delivers that as the
     * zipped Single's error.
     */
    private fun mergeInvested(p1: Any, p2: Any): Any =
        (p1 as BondsInvestedListV1DO).bonds.map { BondsInvestedItemDO.from(it) } +
            (p2 as BondsInvestedListV2DO).bonds.map { BondsInvestedItemDO.from(it) }

    /**
     * Two V1 items and an empty V2 list give a two-element list; with three V2 items the result
     * has five, V1 items at indices 0 and 1.
     */
    private fun mergeScheduled(p1: Any, p2: Any): Any =
        (p1 as BondsScheduledListV1DO).items.map { BondsScheduledItemDO.from(it) } +
            (p2 as BondsScheduledListV2DO).items.map { BondsScheduledItemDO.from(it) }
}
