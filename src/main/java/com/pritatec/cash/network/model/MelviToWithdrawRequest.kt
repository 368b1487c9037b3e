/*
 * Holds one whole-number amount, encoded by kotlinx.serialization under the key amount.
 */
package com.pritatec.cash.network.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class MelviToWithdrawRequest(
   val amount: Int
)
