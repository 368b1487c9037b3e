/*
 * Carries the transactions data to the transactions screen, serializable by Java and by
 * kotlinx.serialization.
 */
package com.pritatec.cash.ui.transactions

import androidx.annotation.Keep
import com.pritatec.cash.network.model.MelviToTransactionsDO
import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

@Keep
@KSerializable
data class MelviToTransactionsArgs(
    val transactions: MelviToTransactionsDO
) : Serializable
