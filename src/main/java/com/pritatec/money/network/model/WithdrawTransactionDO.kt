/*
 * Describes a withdrawal's amount, fee and challenge; JSON transactionId maps to id, and the
 * nested account number surfaces as iban.
 */
package com.pritatec.money.network.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.pritatec.data.common.model.ChallengeDO
import com.pritatec.data.common.model.Currency
import kotlinx.parcelize.Parcelize

@Parcelize
data class WithdrawTransactionDO(
    private val additionalFields: WithdrawTransactionAdditionalFieldsDO,
    @JsonProperty("transactionId") val id: String,
    val amount: Currency,
    val fee: Currency,
    val challenge: ChallengeDO
) : Parcelable {

    /**
     * Computed on each read; Parcelize skips it because it is not a constructor property.
     */
    val iban: String
        get() = additionalFields.bankAccountNumber
}
