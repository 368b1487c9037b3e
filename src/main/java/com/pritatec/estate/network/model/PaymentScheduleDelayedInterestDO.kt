/*
 * Carries delayed-interest amounts, accumulated and received, with a flag for whether a remainder
 * exists.
 */
package com.pritatec.estate.network.model

import androidx.annotation.Keep
import com.pritatec.data.common.model.Currency
import kotlinx.serialization.Serializable

/**
 * Every Currency field needs a serializer for kotlinx decoding and must be Java-serializable for
 * java.io.Serializable to work.
 */
@Serializable
@Keep
data class PaymentScheduleDelayedInterestDO(
    val hasRemainder: Boolean,
    val accumulated: Currency,
    val received: Currency
) : java.io.Serializable
