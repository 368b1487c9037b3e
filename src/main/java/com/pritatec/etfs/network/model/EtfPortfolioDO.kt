/*
 * Holds an ETF portfolio snapshot decoded with kotlinx.serialization: totals as Currency values,
 * strategy type, profit percentage, holdings and price date. The date is decoded through
 * InstantSerializer into a private wrapper and exposed as an Instant.
 */
package com.pritatec.etfs.network.model

import com.pritatec.data.common.model.Currency
import com.pritatec.data.common.model.InstantSerializable
import com.pritatec.data.common.model.InstantSerializer
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps differing JSON keys onto these property names; unannotated properties use their
 * own names as keys.
 */
@Serializable
data class EtfPortfolioDO(
    val portfolioId: String,
    @SerialName("currentValue")
    val current: Currency,
    val invested: Currency,
    @SerialName("fundsInTransit")
    val inTransit: Currency,
    @SerialName("contentPrefix")
    val strategyType: EtfStrategyType,
    val gain: Currency,
    @SerialName("totalProfitLossPercentage")
    val profitPercent: Double,
    @SerialName("etfHoldings")
    val holdings: List<HoldingPortfolioDO>,
    @SerialName("priceDate")
    @Serializable(with = InstantSerializer::class)
    private val priceDateSerializable: InstantSerializable,
) {
    /**
     * Has no backing field, so it is not serialized; each read unwraps the decoded price date.
     */
    val priceDate: Instant
        get() = priceDateSerializable.value

    /**
     * One ETF position, with its actual and target portfolio shares as percentages.
     */
    @Serializable
    data class HoldingPortfolioDO(
        val name: String,
        val isin: String,
        val fractionAmount: Double,
        val fractionPrice: Currency,
        val currentValue: Currency,
        @SerialName("actualProportion")
        val actualProportionPercent: Double,
        @SerialName("targetProportion")
        val targetProportionPercent: Double,
    )
}
