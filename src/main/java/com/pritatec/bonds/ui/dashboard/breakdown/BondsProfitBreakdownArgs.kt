/*
 * Holds the six profit breakdown amounts as preformatted strings, and implements
 * java.io.Serializable and kotlinx.serialization so an instance can be stored in a Bundle or
 * encoded.
 */
package com.pritatec.bonds.ui.dashboard.breakdown

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class BondsProfitBreakdownArgs(
    val interest: String,
    val discountIncome: String,
    val marketTransactions: String,
    val marketFees: String,
    val withholdingTax: String,
    val totalAmount: String
) : java.io.Serializable {
    companion object {
        /**
         * Sample values add up: 1500 + 200 + 3000 − 50 − 300 = 4350, so fees and tax are
         * subtracted.
         */
        val fake = BondsProfitBreakdownArgs(
            interest = "1500.00",
            discountIncome = "200.00",
            marketTransactions = "3000.00",
            marketFees = "50.00",
            withholdingTax = "300.00",
            totalAmount = "4350.00"
        )
    }
}
