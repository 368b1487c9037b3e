/*
 * Balance summary read through kotlinx.serialization; SerialName maps the longer JSON keys onto
 * shorter property names, and every constructor field is nullable.
 */
package com.pritatec.cash.network.model

import androidx.annotation.Keep
import com.pritatec.data.common.model.Currency
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
public data class MelviToBalanceDO(
    val balanceAmount: Currency?,
    @SerialName("totalNetInterestIncomeAmount") val earned: Currency?,
    @SerialName("accruedNetInterestIncomeAmount") val earnedThisMonth: Currency?,
    @SerialName("avgNetInterestRatePercentage") val averageYield: Double?,
) : java.io.Serializable {
    /**
     * Computed once at construction: true when the balance is null or its amount is exactly 0.0.
     */
    val isEmpty: Boolean = (balanceAmount == null || balanceAmount.amount == 0.0)
}
