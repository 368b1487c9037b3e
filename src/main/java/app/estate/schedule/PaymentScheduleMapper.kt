/*
 * Turns one payment schedule record into a PaymentRow of formatted text. The status decides which
 * amounts are shown: a PAID entry shows the received principal, interest and total, and every
 * other status shows the scheduled ones. A zero principal, a zero received total and a missing
 * repayment date become "-". The status text comes from a string resource.
 */
package app.estate.schedule

import app.pritatec.support.CurrencyFormatter
import account.ui.mapping.DateFormatter
import com.pritatec.estate.network.model.PaymentScheduleDO
import com.pritatec.estate.network.model.PaymentScheduleStatus
import com.pritatec.estate.network.model.getTextRes
import theme.StringResources

class PaymentScheduleMapper(
    private val dateFormatter: DateFormatter,
    private val currencyFormatter: CurrencyFormatter,
    private val strings: StringResources
) {

    /**
     * paymentReceived always reads the received total, whatever the status, so a non-paid entry
     * with a nonzero received total still shows it.
     */
    fun toPaymentItem(schedule: PaymentScheduleDO): PaymentRow {
        val principal =
            if (schedule.status == PaymentScheduleStatus.PAID) schedule.principal.received else schedule.principal.scheduled
        val interest =
            if (schedule.status == PaymentScheduleStatus.PAID) schedule.interest.received else schedule.interest.scheduled
        val total =
            if (schedule.status == PaymentScheduleStatus.PAID) schedule.total.received else schedule.total.scheduled
        return PaymentRow(
            date = dateFormatter.formatLocalDate(schedule.paymentDate),
            principal = if (principal.amount == 0.0) "-" else currencyFormatter.formatCurrencyAmount(
                currency = principal
            ),
            interest = currencyFormatter.formatCurrencyAmount(currency = interest),
            total = currencyFormatter.formatCurrencyAmount(currency = total),
            paymentReceived = if (schedule.total.received.amount == 0.0) "-" else currencyFormatter.formatCurrencyAmount(
                currency = schedule.total.received
            ),
            paymentDate = schedule.repaymentDate?.let(dateFormatter::formatLocalDate) ?: "-",
            status = strings.getString(schedule.status.getTextRes())
        )
    }
}
