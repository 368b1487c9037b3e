/*
 * Card deposit payment request keeping base and fee as separate Currency values; without defaults,
 * kotlinx decoding requires every field.
 */
package com.pritatec.money.network.model

import com.pritatec.data.common.model.Currency
import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
data class DepositCardPaymentRequest(
    val transactionReference: String,
    val baseAmount: Currency,
    val feeAmount: Currency,
    val payWith: PayWith,
): Serializable
