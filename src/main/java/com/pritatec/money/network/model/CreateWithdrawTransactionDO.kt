/*
 * Wraps one transaction id; Parcelize generates its Parcelable implementation.
 */
package com.pritatec.money.network.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CreateWithdrawTransactionDO(
    val transactionId: String
) : Parcelable
