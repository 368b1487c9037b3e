/*
 * Turns pending payment data into the text shown in the list's stats area. createStats prefers the
 * time distribution for the selected date and falls back to the overall pending total when it is
 * absent, which also switches the title to an unavailable notice.
 */
package pendingpayments

import account.ui.mapping.DateFormatter
import app.pritatec.support.CurrencyFormatter
import chart.ChartMapper
import com.pritatec.data.account.model.distribution.time.TimeDistributionDO
import com.pritatec.data.account.model.distribution.time.percentChange
import com.pritatec.data.account.model.payment.pending.PendingPaymentsDO
import theme.StringResources
import ui.info.InfoModel
import java.util.Date

class PendingPaymentsStatsMapper(
        private val monthDayDateFormatter: DateFormatter,
        val chartMapper: ChartMapper,
        val currencyFormatter: CurrencyFormatter,
        val strings: StringResources
) {

    /** What the list shows when nothing is pending: the empty notice, then the footer. */
    val emptyItems: List<PendingPaymentsItem> = listOf(PendingPaymentsEmptyItem(), PendingPaymentsFooterItem())

    fun createStats(
            timeDistributionStats: TimeDistributionDO?,
            pendingPayments: PendingPaymentsDO,
            selectedDate: Date
    ): PendingPaymentsStatsModel {
        // Without distribution data the title becomes the unavailable text instead of the
        // formatted month and day.
        val title = if (timeDistributionStats == null) {
            strings.getString(R.string.pending_payments_unavailable_title)
        } else {
            monthDayDateFormatter.format(selectedDate)
        }

        // The change text exists only when a percent change exists; otherwise diff stays null.
        val change = if (timeDistributionStats?.percentChange == null) {
            null
        } else {
            // Only positive amounts get a leading plus, so 12.5 becomes a plus followed by its
            // formatted amount, while zero gets no prefix.
            val differencePrefix = if (timeDistributionStats.diff.amount > 0.0) "+" else ""
            differencePrefix + currencyFormatter.formatCurrencyAmount(timeDistributionStats.diff)
        }

        val titleInfo = InfoModel(
                title = strings.getString(R.string.pending_payments),
                message = strings.getString(R.string.pending_payments_description)
        )

        // The distribution's amount wins over the overall pending total whenever the distribution
        // is present.
        val amount = timeDistributionStats?.amount ?: pendingPayments.totalPendingPaymentAmount
        val total = currencyFormatter.formatCurrencyAmount(amount)
        return PendingPaymentsStatsModel(
                title = title,
                titleInfo = titleInfo,
                total = total,
                diff = change
        )
    }

}
