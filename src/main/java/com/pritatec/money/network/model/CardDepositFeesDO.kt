/*
 * Groups fee, base and total Currency amounts, all required; unlike the request, it also
 * implements java.io.Serializable.
 */
package com.pritatec.money.network.model

import com.pritatec.data.common.model.Currency
import kotlinx.serialization.Serializable

@Serializable
data class CardDepositFeesDO(
    val feeAmount: Currency,
    val baseAmount: Currency,
    val totalAmount: Currency,
) : java.io.Serializable
