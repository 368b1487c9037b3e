/*
 * Identifies a loan by a numeric id and a string identifier.
 */
package com.pritatec.estate.network.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PaymentScheduleLoanDO(
    val id: Int,
    val identifier: String
) : java.io.Serializable
