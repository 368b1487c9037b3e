/*
 * Models a past ETF order for kotlinx.serialization, mapping wire names such as orderTime and
 * etfHoldings onto Kotlin properties. Timestamps stay in private wrappers, are read through
 * computed getters, and each holding is a nested record.
 */
package com.pritatec.etfs.network.model

import com.pritatec.data.common.model.Currency
import com.pritatec.data.common.model.InstantSerializable
import com.pritatec.data.common.model.InstantSerializer
import java.io.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as KSerializable

/**
 * Because status has a default, input that omits it decodes as UNKNOWN instead of failing.
 */
@KSerializable
data class EtfOrderHistoricalDO(
    val transactionId: String?,
    @SerialName("monetaryAmount") val amount: Currency?,
    val percentage: Double?,
    val type: EtfOrderType,
    val status: EtfOrderStatus = EtfOrderStatus.UNKNOWN,
    @KSerializable(InstantSerializer::class)
    @SerialName("orderTime")
    private val submitDateSerializable: InstantSerializable,
    @KSerializable(InstantSerializer::class)
    @SerialName("latestStatusChange")
    private val latestStatusChangeDateSerializable: InstantSerializable,
    @SerialName("etfHoldings") val holdings: List<HoldingHistoricalDO>,
    val dynamicRebalancingEnabled: Boolean,
) : Serializable {

    /**
     * Re-read from the wrapper on every access, so nothing extra is stored.
     */
    val latestStatusChangeDate
        get() = latestStatusChangeDateSerializable.value

    val submitDate
        get() = submitDateSerializable.value

    /**
     * One entry of the etfHoldings array.
     */
    @KSerializable
    data class HoldingHistoricalDO(
        val name: String,
        val isin: String,
        val quantity: Double,
        val fillPrice: Currency,
        val totalAmount: Currency,
    ) : Serializable
}
