/*
 * Builds the serializable body of an ETF buy order request.
 */
package com.pritatec.etfs.network.model

import com.pritatec.data.common.model.Currency
import kotlinx.serialization.Serializable

@Serializable
data class EtfCreateBuyOrderRequest(
    val orderType: String,
    val portfolioId: Int,
    val monetaryAmount: Double,
    val dynamicRebalancingEnabled: Boolean
) {

    companion object {

        /**
         * Always sets orderType to BUY. portfolioId must be a decimal integer string because toInt
         * throws NumberFormatException otherwise; for example, "42" becomes 42.
         */
        fun create(portfolioId: String, amount: Currency, dynamicRebalancing: Boolean) = EtfCreateBuyOrderRequest(
            orderType = "BUY",
            portfolioId = portfolioId.toInt(),
            monetaryAmount = amount.amount,
            dynamicRebalancingEnabled = dynamicRebalancing
        )
    }
}
