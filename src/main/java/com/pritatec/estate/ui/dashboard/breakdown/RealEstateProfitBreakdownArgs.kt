/*
 * Carries the profit breakdown's amounts as preformatted strings, serializable both by kotlinx
 * serialization and as java.io.Serializable, so the screen gets them in its navigation arguments.
 */
package com.pritatec.estate.ui.dashboard.breakdown

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Arguments of the real estate profit breakdown screen
 */
@Keep
@Serializable
data class RealEstateProfitBreakdownArgs(
    val interest: String,
    val discountIncome: String,
    val marketTransactions: String,
    val marketFees: String,
    val withholdingTax: String,
    val totalAmount: String,
) : java.io.Serializable {
    companion object {
        /**
         * Fixed sample values that add up: 1500 + 200 + 3000 − 50 − 300 = 4350, the total.
         */
        val fake = RealEstateProfitBreakdownArgs(
            interest = "1500.00",
            discountIncome = "200.00",
            marketTransactions = "3000.00",
            marketFees = "50.00",
            withholdingTax = "300.00",
            totalAmount = "4350.00"
        )
    }
}
