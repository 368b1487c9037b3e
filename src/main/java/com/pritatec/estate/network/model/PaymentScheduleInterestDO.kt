/*
 * Carries scheduled, accumulated and received interest amounts, with a flag for whether a
 * remainder exists.
 */
package com.pritatec.estate.network.model

import androidx.annotation.Keep
import com.pritatec.data.common.model.Currency
import kotlinx.serialization.Serializable

/**
 * Same shape as PaymentScheduleDelayedInterestDO plus a scheduled amount, so the two cannot share
 * one decoder.
 */
@Serializable
@Keep
data class PaymentScheduleInterestDO(
    val hasRemainder: Boolean,
    val scheduled: Currency,
    val accumulated: Currency,
    val received: Currency
) : java.io.Serializable
