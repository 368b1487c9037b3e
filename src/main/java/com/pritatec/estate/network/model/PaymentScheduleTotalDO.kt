/*
 * Holds payment schedule totals as scheduled and received Currency amounts with a remainder flag,
 * using the same fields as PaymentSchedulePrincipalDO.
 */
package com.pritatec.estate.network.model

import androidx.annotation.Keep
import com.pritatec.data.common.model.Currency
import java.io.Serializable
import kotlinx.serialization.Serializable as KotlinSerializable

@KotlinSerializable
@Keep
data class PaymentScheduleTotalDO(
    val hasRemainder: Boolean,
    val scheduled: Currency,
    val received: Currency
) : Serializable
