package app.estate.schedule

import com.pritatec.estate.network.model.RealEstatePaymentScheduleDO
import kotlinx.datetime.toKotlinLocalDate

/**
 * Builds the screen content from the schedule, as kind 0 of RealEstatePaymentsScheduleViewModelLambda
 * does: closed and past payments, plus the next one, are listed; the last scheduled payment is shown
 * apart, and the scheduled ones in between are only counted.
 */
fun PaymentScheduleMapper.map(schedule: RealEstatePaymentScheduleDO): ResultModel {
    val today = java.time.LocalDate.now().toKotlinLocalDate()
    val (done, scheduled) = schedule.paymentSchedule.partition { it.isClosed || it.paymentDate < today }
    val lastScheduled = if (scheduled.size > 1) scheduled.last() else null
    return PaymentsContent(
        scheduledInvestmentsCount = if (lastScheduled != null) scheduled.size - 2 else maxOf(scheduled.size - 1, 0),
        payments = (done + scheduled.take(1)).map { toPaymentItem(it) },
        lastPayment = lastScheduled?.let { toPaymentItem(it) }
    )
}
