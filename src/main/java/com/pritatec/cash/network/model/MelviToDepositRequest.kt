/*
 * Serializable request carrying a single deposit amount as a whole-number Int.
 */
package com.pritatec.cash.network.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
public data class MelviToDepositRequest(val amount: Int)
