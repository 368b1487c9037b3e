/*
 * Holds one payment schedule entry that is decoded with kotlinx.serialization and can also be
 * passed around as a java.io.Serializable. Dates are decoded by LocalDateSerializer into private
 * wrapper fields and exposed through getters that unwrap them to LocalDate.
 */
package com.pritatec.estate.network.model

import androidx.annotation.Keep
import com.pritatec.data.common.model.LocalDateSerializable
import com.pritatec.data.common.model.LocalDateSerializer
import java.io.Serializable
import kotlinx.datetime.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as KotlinSerializable

/**
 * When the status key is missing, status falls back to UNKNOWN, while lateDays may be null.
 */
@Keep
@KotlinSerializable
data class PaymentScheduleDO(
    val total: PaymentScheduleTotalDO,
    val principal: PaymentSchedulePrincipalDO,
    val interest: PaymentScheduleInterestDO,
    val delayedInterest: PaymentScheduleDelayedInterestDO,
    val latePaymentFee: PaymentScheduleDelayedInterestDO,
    val loan: PaymentScheduleLoanDO,
    @KotlinSerializable(with = LocalDateSerializer::class)
    @SerialName("paymentDate")
    private val paymentDateSerializable: LocalDateSerializable,
    @KotlinSerializable(with = LocalDateSerializer::class)
    @SerialName("repaymentDate")
    private val repaymentDateSerializable: LocalDateSerializable?,
    val lateDays: Int?,
    val isClosed: Boolean,
    val isFutureEntry: Boolean,
    val status: PaymentScheduleStatus = PaymentScheduleStatus.UNKNOWN,
) : Serializable {
    /**
     * Unwraps on every read instead of storing a separate LocalDate.
     */
    val paymentDate: LocalDate
        get() = paymentDateSerializable.value
    /**
     * Null whenever the decoded repaymentDate wrapper is null.
     */
    val repaymentDate: LocalDate?
        get() = repaymentDateSerializable?.value

}
