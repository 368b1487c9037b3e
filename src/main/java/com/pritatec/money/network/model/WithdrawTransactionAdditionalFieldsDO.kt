/*
 * Wraps one bank account number, which WithdrawTransactionDO exposes as iban.
 */
package com.pritatec.money.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WithdrawTransactionAdditionalFieldsDO(
    val bankAccountNumber: String
) : Parcelable
