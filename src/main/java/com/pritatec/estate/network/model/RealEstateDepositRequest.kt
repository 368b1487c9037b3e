/*
 * Serializable request body pairing an ISIN with a Double deposit amount.
 */
package com.pritatec.estate.network.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class RealEstateDepositRequest(val isin: String, val amount: Double)
