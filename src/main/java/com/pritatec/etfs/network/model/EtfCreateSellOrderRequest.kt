/*
 * Serializable sell-order request whose factory fixes the order type and turns the string
 * portfolio id into the integer the payload carries.
 */
package com.pritatec.etfs.network.model

import kotlinx.serialization.Serializable

@Serializable
data class EtfCreateSellOrderRequest(
    val orderType: String,
    val portfolioId: Int,
    val percentage: Int,
    val dynamicRebalancingEnabled: Boolean,
) {
    companion object {
        /**
         * Throws NumberFormatException when portfolioId is not a decimal integer; for example,
         * "12" becomes 12 but "abc" fails.
         */
        fun create(
            portfolioId: String,
            percent: Int,
            dynamicRebalancing: Boolean
        ): EtfCreateSellOrderRequest {
            return EtfCreateSellOrderRequest(
                orderType = "SELL",
                portfolioId = portfolioId.toInt(),
                percentage = percent,
                dynamicRebalancingEnabled = dynamicRebalancing
            )
        }
    }
}
