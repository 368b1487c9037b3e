/*
 * Holds a real estate portfolio's money totals and its unfinished order count, and can be
 * serialized with both kotlinx serialization and Java serialization.
 */
package com.pritatec.estate.network.model

import com.pritatec.data.common.model.Currency
import java.io.Serializable
import kotlinx.serialization.Serializable as KotlinSerializable

@KotlinSerializable
data class RealEstatePortfolioDO(
    val invested: Currency,
    val earned: Currency,
    val interestReceived: Currency,
    val secondaryMarketProfit: Currency,
    val secondaryMarketFee: Currency,
    val withholdingTaxes: Currency,
    val assetSaleDiscount: Currency,
    val pendingPayments: Currency,
    val inRecoveryPayments: Currency,
    val reservedAmount: Currency,
    val unfinishedOrderCount: Int,
) : Serializable {

    /**
     * True only when unfinishedOrderCount is at least one, so a count of 0 or a negative count
     * gives false.
     */
    fun hasActiveOrders(): Boolean {
        return unfinishedOrderCount > 0
    }
}
