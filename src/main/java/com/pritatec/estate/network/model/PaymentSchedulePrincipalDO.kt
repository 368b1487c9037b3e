/*
 * Holds a payment schedule's principal as scheduled and received Currency amounts plus a remainder
 * flag, serializable by both kotlinx.serialization and java.io.
 */
package com.pritatec.estate.network.model

import androidx.annotation.Keep
import com.pritatec.data.common.model.Currency
import java.io.Serializable
import kotlinx.serialization.Serializable as KotlinSerializable

@KotlinSerializable
@Keep
data class PaymentSchedulePrincipalDO(
    val hasRemainder: Boolean,
    val scheduled: Currency,
    val received: Currency
) : Serializable
