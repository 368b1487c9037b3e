/*
 * Holds a bond portfolio summary of currency totals and an optional unfinished-order count,
 * serializable by both kotlinx.serialization and Java serialization.
 */
package com.pritatec.bonds.network.model

import com.pritatec.data.common.model.Currency
import kotlinx.serialization.Serializable

@Serializable
data class BondsPortfolioDO(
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
    val unfinishedOrderCount: Int?,
) : java.io.Serializable {
    /**
     * A null count counts as zero, so this is true only for a count of one or more.
     */
    fun hasUnfinishedOrders() = (unfinishedOrderCount ?: 0) > 0
}
