/*
 * Wraps payment schedule arguments so the content state can carry them as one value.
 */
package app.realestate

import com.pritatec.estate.ui.schedule.RealEstatePaymentScheduleArgs

data class PaymentsScheduleButton(
    val paymentsScheduleArgs: RealEstatePaymentScheduleArgs,
)
