/*
 * Decoded model of one active ETF order; a missing status field falls back to UNKNOWN, and the
 * serialized key monetaryAmount fills amount.
 */
package com.pritatec.etfs.network.model

import com.pritatec.data.common.model.Currency
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EtfOrderActiveParseDO(
    val orderId: String,
    val status: EtfOrderStatus = EtfOrderStatus.UNKNOWN,
    val type: EtfOrderType,

    @SerialName("monetaryAmount")
    val amount: Currency?,
    val percentage: Double?,
    val dynamicRebalancingEnabled: Boolean
) : java.io.Serializable
