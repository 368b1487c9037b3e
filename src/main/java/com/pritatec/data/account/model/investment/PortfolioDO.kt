/*
 * Holds summary totals for an investment portfolio and derives percentage shares from them: the
 * buy-back share by count, and the current and late shares by amount.
 */
package com.pritatec.data.account.model.investment

import com.pritatec.data.common.model.Currency
import app.ui.common.NumberUtils

data class PortfolioDO(
    val totalCount: Int,
    val totalAmount: Currency,
    val currentCount: Int,
    val currentAmount: Currency,
    val lateCount: Int,
    val lateAmount: Currency,
    val loanOriginators: Int,
    val loanCountries: Int,
    val loanTypes: Int,
    val buyBackGuaranteeCount: Int,
    val averageInterestRate: Double,
    val badDebtAmount: Currency?
)

fun PortfolioDO.buyBackGuaranteePercent(): Double {
    if (totalCount == 0) {
        return 0.0
    }

    /**
     * For example, 3 of 12 loans gives 3.0 / 12.0 * 100 = 25.0.
     */
    return buyBackGuaranteeCount.toDouble() / totalCount.toDouble() * 100.0
}

fun PortfolioDO.currentPercent(): Double {
    if (NumberUtils.isZero(totalAmount.amount)) {
        return 0.0
    }

    return currentAmount.amount / totalAmount.amount * 100.0
}

fun PortfolioDO.latePercent(): Double {
    // This is derived from currentPercent rather than lateAmount, so a zero total amount yields
    // 100 here.
    return 100.0 - currentPercent()
}
