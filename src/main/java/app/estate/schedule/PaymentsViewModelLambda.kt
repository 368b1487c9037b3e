/*
 * One callback type serves the payment schedule view model, and its stored kind picks the role.
 * Kind 0 maps a schedule into PaymentsContent. Kind 1 passes a ResultModel to the state relay.
 * Kind 2 logs a Throwable and sets ErrorState(false). Any other kind sets ErrorState(true) without
 * logging. The input is cast without a check, so each kind needs the matching type.
 */
package app.estate.schedule

import com.pritatec.estate.network.model.RealEstatePaymentScheduleDO
import Kf.Timestamp
import kotlinx.datetime.toKotlinTimeZone
import kotlinx.datetime.toLocalDateTime
import java.time.Clock
import java.time.ZoneId
import logging.Logger
import Df.j as updateState
import Df.i

class RealEstatePaymentsScheduleViewModelLambda(
    private val viewModel: RealEstatePaymentScheduleViewModel,
    private val kind: Int
) : Function1<Any, Any> {

    override fun invoke(input: Any): Any = when (this.kind) {
        0 -> viewModel.mapper.run {
            val paymentSchedule = input as RealEstatePaymentScheduleDO
            val now = Timestamp(Clock.systemUTC().instant())
            val today = now
            .toLocalDateTime(
                ZoneId.systemDefault().toKotlinTimeZone()
            ).date
            // Closed or past entries go to first, and an entry due today counts as upcoming. Of
            // the upcoming entries, only the next one is listed, the last is kept apart and the
            // ones between are counted. With 5 upcoming, payments gets 1, lastPayment is the fifth
            // and the count is 3. With 1 upcoming, lastPayment is null and the count is 0.
            val content = paymentSchedule.paymentSchedule
                .partition { it.isClosed || it.paymentDate < today }
                .run {
                    val payments = first + second.take(1)
                    val lastScheduled = if (second.size > 1) second.last() else null
                    PaymentsContent(
                        scheduledInvestmentsCount = if (lastScheduled != null) second.size - 2 else maxOf(second.size - 1, 0),
                        payments = payments.map { toPaymentItem(it) },
                        lastPayment = lastScheduled?.let { toPaymentItem(it) }
                    )
                }
            content
        }
        1 -> {
            viewModel.stateRelay
                .i(input as ResultModel)
            Unit
        }
        2 -> {
            val e = input as Throwable
            Logger.instance.e(e, "RealEstatePaymentsScheduleViewModel failed")
            viewModel.stateRelay
                .updateState(null, ErrorState(false))
            Unit
        }
        else -> {
            viewModel.stateRelay
                .updateState(null, ErrorState(true))
            Unit
        }
    }
}
