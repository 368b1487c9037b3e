/*
 * Wraps a single Currency base amount as a kotlinx-serializable request body.
 */
package com.pritatec.money.network.model

import com.pritatec.data.common.model.Currency
import kotlinx.serialization.Serializable

@Serializable
data class CardDepositFeeRequest(
    val baseAmount: Currency
)
