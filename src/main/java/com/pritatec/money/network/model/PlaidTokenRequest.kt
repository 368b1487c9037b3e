/*
 * Carries a language string and a base amount as a Currency, serializable with both kotlinx and
 * Java serialization.
 */
package com.pritatec.money.network.model

import com.pritatec.data.common.model.Currency
import kotlinx.serialization.Serializable

@Serializable
data class PlaidTokenRequest(
    val language: String,
    val baseAmount: Currency
) : java.io.Serializable
