/*
 * Models an active order as a sealed type with a buy variant holding a required amount and a sell
 * variant holding a percentage and an optional amount. toReal turns a parsed order into one of
 * these, so callers can match exhaustively on Buy or Sell.
 */
package com.pritatec.etfs.network.model

import com.pritatec.data.common.model.Currency

internal sealed class EtfOrderActiveDO {
    abstract val type: EtfOrderType
    abstract val orderId: String
    abstract val status: EtfOrderStatus
    abstract val dynamicRebalancingEnabled: Boolean

    data class Buy(
        override val orderId: String,
        override val status: EtfOrderStatus,
        val amount: Currency,
        override val dynamicRebalancingEnabled: Boolean
    ) : EtfOrderActiveDO() {
        /**
         * Fixed per variant, so type always agrees with the subclass.
         */
        override val type = EtfOrderType.BUY
    }

    data class Sell(
        override val orderId: String,
        override val status: EtfOrderStatus,
        val percentage: Double,
        val amount: Currency?,
        override val dynamicRebalancingEnabled: Boolean
    ) : EtfOrderActiveDO() {
        override val type = EtfOrderType.SELL
    }
}

// Maps the parsed order to its typed form; returns null when the fields required by the type are missing.
internal fun EtfOrderActiveParseDO.toReal(): EtfOrderActiveDO? {
    return when {
        type == EtfOrderType.BUY && amount != null ->
            EtfOrderActiveDO.Buy(orderId, status, amount, dynamicRebalancingEnabled)
        type == EtfOrderType.SELL && percentage != null ->
            EtfOrderActiveDO.Sell(orderId, status, percentage, amount, dynamicRebalancingEnabled)
        // BACKOFFICE_SELL also becomes Sell, whose type is SELL, so the back-office distinction is
        // not kept.
        type == EtfOrderType.BACKOFFICE_SELL && percentage != null ->
            EtfOrderActiveDO.Sell(orderId, status, percentage, amount, dynamicRebalancingEnabled)
        else ->
            null
    }
}
