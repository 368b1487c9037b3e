/*
 * Describes one ETF strategy read from JSON by kotlinx.serialization, with its suitability flags
 * and the ETF shares it holds, each weighted by a target proportion.
 */
package com.pritatec.etfs.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key suitabilityType decodes into type, so renaming that property leaves the wire format
 * unchanged.
 */
@Serializable
data class EtfStrategyDO(
    val strategyId: String,
    val contentPrefix: String,
    val name: String,
    @SerialName("suitabilityType")
    val type: EtfStrategyType,
    val isSuitable: Boolean,
    val isMostSuitable: Boolean,
    val etfs: List<EtfShare>
) {
    @Serializable
    data class EtfShare(
        val isin: String,
        val contentPrefix: String,
        val name: String,
        val targetProportion: Double
    )
}
