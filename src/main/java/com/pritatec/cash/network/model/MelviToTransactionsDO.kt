/*
 * Wraps a list of transactions under the JSON key items, so the whole list is encoded and decoded
 * as one object.
 */
package com.pritatec.cash.network.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class MelviToTransactionsDO(
    val items: List<MelviToTransactionDO>
) : java.io.Serializable
