/*
 * Maps the lowercase status strings from payment schedule JSON to enum constants, and maps each
 * constant to a string resource for display.
 */
package com.pritatec.estate.network.model

import androidx.annotation.Keep
import com.pritatec.estate.R
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as KotlinSerializable

@KotlinSerializable
@Keep
enum class PaymentScheduleStatus {
    /**
     * Decoding matches the SerialName strings, not the constant names, so renaming a constant does
     * not change which JSON values it accepts.
     */
    @SerialName("pending")
    PENDING,
    @SerialName("paid")
    PAID,
    @SerialName("not_paid_on_time")
    NOT_PAID_ON_TIME,
    @SerialName("rebought")
    REBOUGHT,
    @SerialName("unknown")
    UNKNOWN
}

/**
 * The when expression covers all five constants, so a new constant will not compile until it is
 * given a resource.
 */
val PaymentScheduleStatus.textRes: Int
    get() = when (this) {
        PaymentScheduleStatus.PENDING -> R.string.investment_details_payment_schedules_details_status_pending
        PaymentScheduleStatus.PAID -> R.string.investment_details_payment_schedules_details_status_paid
        PaymentScheduleStatus.NOT_PAID_ON_TIME -> R.string.investment_details_payment_schedules_details_status_not_paid
        PaymentScheduleStatus.REBOUGHT -> R.string.investment_details_payment_schedules_details_status_rebought
        PaymentScheduleStatus.UNKNOWN -> R.string.status_value_unknown
    }
