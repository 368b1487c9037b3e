/*
 * Wraps a payment schedule list so kotlinx and Java serialization can both carry it as one object.
 */
package com.pritatec.estate.network.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
@Keep
data class RealEstatePaymentScheduleDO(
    val paymentSchedule: List<PaymentScheduleDO>
) : JavaSerializable
