package app.dispatch3

import app.bonds.api.BondsRemoteDataSource
import app.data.api.ApiRequestTransformer
import com.pritatec.bonds.network.model.BondsAvailableV2DO
import com.pritatec.bonds.network.model.BondsInvestedListV2DO
import com.pritatec.bonds.network.model.BondsScheduledListV2DO
import io.reactivex.rxjava3.core.Single as o_2
import kotlin.Function1

class BondsLoader(
        @JvmField val owner: AppDependencies,
        @JvmField val accountId: String,
        @JvmField val kind: Int
) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        // The argument is the bearer token string, passed to every request below.
        val token = p1 as String
        // Kind 0 loads scheduled bonds, 1 loads bonds for accountId, 2 loads available bonds, and
        // any other kind loads invested bonds. accountId is used only by kind 1 and the scheduled
        // V2 request.
        return when (kind) {
            0 -> {
                val ds = owner.apiClient as BondsRemoteDataSource
                val aid = accountId
                val base = ds.apiClient.getPendingOrdersV1(ds.requestTransformer.getLanguageCode(), ApiRequestTransformer.bearer(token))
                        .let { call -> ds.requestTransformer.withNetworkCheck(call) }
                // Without the V2 feature an empty V2 list is combined instead
                val v2 = if (owner.bondsV2Config.isBondsV2Enabled()) {
                    val v2Source = owner.apiClient as BondsRemoteDataSource
                    v2Source.apiClient.getPendingBondOrders(v2Source.requestTransformer.getLanguageCode(), ApiRequestTransformer.bearer(token), aid)
                            .let { call -> v2Source.requestTransformer.withNetworkCheck(call) }
                } else {
                    o_2.just(BondsScheduledListV2DO(emptyList()))
                }
                // DualInputMapper(2) with adapter kind 14 merges the scheduled base and V2
                // results. Each mapper index must stay paired with the adapter kind used for it.
                o_2.zip(base, v2, FunctionAdapter(DualInputMapper(2), 14))
            }
            1 -> {
                val ds = owner.apiClient as BondsRemoteDataSource
                ds.apiClient.getBondsPortfolio(ds.requestTransformer.getLanguageCode(), ApiRequestTransformer.bearer(token), accountId)
                        .let { call -> ds.requestTransformer.withNetworkCheck(call) }
            }
            2 -> {
                val ds = owner.apiClient as BondsRemoteDataSource
                val base = ds.apiClient.getPrimaryBondsV1(ds.requestTransformer.getLanguageCode(), ApiRequestTransformer.bearer(token))
                        .let { call -> ds.requestTransformer.withNetworkCheck(call) }
                // With the flag off, kind 2 merges the available-bonds response with an empty
                // BondsAvailableV2DO, so only base entries remain.
                val v2 = if (owner.bondsV2Config.isBondsV2Enabled()) {
                    val v2Source = owner.apiClient as BondsRemoteDataSource
                    v2Source.apiClient.getBondListings(v2Source.requestTransformer.getLanguageCode(), ApiRequestTransformer.bearer(token))
                            .let { call -> v2Source.requestTransformer.withNetworkCheck(call) }
                } else {
                    o_2.just(BondsAvailableV2DO(emptyList()))
                }
                // DualInputMapper(0) with adapter kind 10 merges the available-bonds pair.
                o_2.zip(base, v2, FunctionAdapter(DualInputMapper(0), 10))
            }
            else -> {
                val ds = owner.apiClient as BondsRemoteDataSource
                val base = ds.apiClient.getCurrentInvestmentsV1(ds.requestTransformer.getLanguageCode(), ApiRequestTransformer.bearer(token))
                        .let { call -> ds.requestTransformer.withNetworkCheck(call) }
                val v2 = if (owner.bondsV2Config.isBondsV2Enabled()) {
                    val v2Source = owner.apiClient as BondsRemoteDataSource
                    v2Source.apiClient.getCurrentInvestmentsV2(v2Source.requestTransformer.getLanguageCode(), ApiRequestTransformer.bearer(token))
                            .let { call -> v2Source.requestTransformer.withNetworkCheck(call) }
                } else {
                    o_2.just(BondsInvestedListV2DO(emptyList()))
                }
                // DualInputMapper(1) with adapter kind 11 merges the invested-bonds pair.
                o_2.zip(base, v2, FunctionAdapter(DualInputMapper(1), 11))
            }
        }
    }
}
