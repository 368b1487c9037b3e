/*
 * Turns account, summary, net annual return and monthly profit distribution data into the loan
 * returns screen state. createChartUiState formats the totals and the selected month's header,
 * then calls createChartModel for the bar chart. The chart starts with gray placeholder bars when
 * the data has fewer months than the chosen mode covers. Then comes one bar per data month, and
 * the last month is handled separately by account status. Bars are indexed by list position, and
 * the chart's selection callback maps that same position back to a month date.
 */
package app.account.distribution

import chart.ChartLine
import chart.ChartMapper
import account.ui.mapping.DateFormatter
import account.ui.mapping.ProfitChartCalculator
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.chart5.AverageItem
import app.chart5.ChartModel
import app.chart5.Label
import app.chart5.LabelAlignment
import app.chart5.LabelsHorizontal
import app.chart5.LabelsVertical
import app.chart6.ChartItem
import app.chart6.ChartMode
import app.chart6.CurrentItem
import app.chart6.FinishedItem
import app.chart6.GrayItem
import app.loans.model.LoansSummaryDO
import app.pritatec.support.CurrencyFormatter
import app.ui.common.ceilToMultiple
import com.pritatec.data.account.model.AccountDO
import com.pritatec.data.account.model.AccountStatus
import com.pritatec.data.account.model.distribution.time.ProfitTimeDistributionDO
import com.pritatec.data.account.model.distribution.time.maxValue
import com.pritatec.data.account.model.distribution.time.percentChange
import com.pritatec.data.account.model.returns.NetAnnualReturnDO
import com.pritatec.loans.ui.returns.details.LoansReturnsDetailsArgs
import extensions.monthCount
import theme.StringResources
import ui.info.InfoModel
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

/**
 * monthYearDateFormatter formats only the header date; axis labels come from the
 * ProfitChartCalculator's own dateFormatter and createAxisLabel.
 */
class ChartUiFactory(
    private val monthYearDateFormatter: DateFormatter,
    private val chartMapper: ChartMapper,
    private val currencyFormatter: CurrencyFormatter,
    private val strings: StringResources
) {

    /**
     * The distribution list must be non-empty, since last() throws otherwise. If monthSelected
     * matches no distribution date, the header shows the last month's amount and growth. It still
     * formats monthSelected as the date and passes it to the details arguments.
     */
    fun createChartUiState(
        account: AccountDO,
        summary: LoansSummaryDO,
        netAnnualReturn: NetAnnualReturnDO,
        distribution: ProfitTimeDistributionDO,
        loading: Boolean,
        chartModelSelected: ChartMode,
        onChartModelSelected: (ChartMode) -> Unit,
        monthSelected: Date,
        onMonthSelected: (Date?) -> Unit
    ) = LoansReturnContent(
        total = currencyFormatter.formatCurrencyAmount(summary.earned),
        netAnnualReturn = NetAnnualReturn(
            value = CurrencyFormatter.formatPercent(netAnnualReturn.percentRaw),
            info = InfoModel(
                title = strings.getString(R.string.mp_net_annual_return_info_title),
                message = strings.getString(R.string.mp_net_annual_return_info_message)
            )
        ),
        monthSelected = (distribution.distribution
            .find { it.date == monthSelected }
            ?: distribution.distribution.last())
            .let { month ->
                val monthly = month.percentChange
                MonthSelected(
                    date = monthYearDateFormatter.format(monthSelected),
                    value = currencyFormatter.formatCurrencyAmount(month.amount),
                    growth = if (monthly != null) {
                        // The sign is split out: a percentChange of -3.5 gives a percent formatted
                        // from 3.5 with negative true, and a null percentChange leaves growth
                        // null.
                        Growth(
                            percent = CurrencyFormatter.formatPercent(abs(monthly)),
                            negative = monthly < 0
                        )
                    } else null,
                    detailsArgs = LoansReturnsDetailsArgs(
                        account = account,
                        month = monthSelected,
                    ),
                )
            },
        chart = Chart(
            model = createChartModel(
                account = account,
                monthSelected = monthSelected,
                distribution = distribution,
                chartMode = chartModelSelected,
                onMonthSelected = onMonthSelected
            ),
            mode = chartModelSelected,
            loading24 = loading,
            onModeSelected = onChartModelSelected
        )
    )

    /**
     * Item order sets both the bar index and the horizontal labels. onSelected maps an index back
     * to that item's date and passes null when the index is out of range, which is every index for
     * accounts with no bars.
     */
    private fun createChartModel(
        account: AccountDO,
        monthSelected: Date,
        distribution: ProfitTimeDistributionDO,
        chartMode: ChartMode,
        onMonthSelected: (Date?) -> Unit
    ): ChartModel {
        // Unchecked cast: it throws ClassCastException unless the injected ChartMapper is a
        // ProfitChartCalculator, whose formatter, axis labels and line ratios are used throughout.
        val calculator = chartMapper as ProfitChartCalculator
        val status = account.status
        val items = when (status) {
            // These statuses get an empty bar list, yet the vertical marks, average and height
            // below are still computed from the distribution.
            AccountStatus.NOT_ACTIVE, AccountStatus.NEVER_INVESTED ->
                emptyList<ChartItem>()
            AccountStatus.ACTIVE_NOT_INVESTING, AccountStatus.ACTIVE -> ArrayList<ChartItem>().apply {
                // Shared full-bar height: the distribution maximum is passed through
                // ceilToMultiple(2) and never goes below 2.0, so a small or zero maximum still
                // yields a top of 2.0.
                val chartTopValue =
                    distribution.maxValue().ceilToMultiple(2).coerceAtLeast(2.0)
                val dataSize = distribution.distribution.size
                val periodMonths = chartMode.monthCount()
                // Placeholder count that fills the period before the data: if monthCount() returns
                // 24 and there are 10 months, firstMonths is 14. When the data outnumbers the
                // period this is negative, repeat does nothing, and the chart holds more bars than
                // the period.
                val firstMonths = periodMonths - dataSize
                // Placeholders take the full chartTopValue height; even indices get a centered
                // date label, odd ones an empty end-aligned label. Each one carries the last data
                // month's date and shows as selected whenever that month is selected.
                repeat(firstMonths) { index ->
                    add(
                        GrayItem(
                            index = index,
                            heightValue = chartTopValue,
                            label = if (index % 2 == 0)
                                Label(
                                    // последний месяц данных, сдвинутый назад на (periodMonths - 1 - index) месяцев
                                    text = calculator.dateFormatter.format(
                                        Calendar.getInstance().apply {
                                            time = distribution.distribution.last()
                                                .date
                                            // With periodMonths 24, index 0 shifts back 23 months
                                            // and index 2 shifts back 21.
                                            add(Calendar.MONTH, -(periodMonths - 1 - index))
                                        }.time
                                    ),
                                    alignment = LabelAlignment.CENTER
                                )
                            else
                                Label.EMPTY.copy(alignment = LabelAlignment.END),
                            selected = ObservableBoolean(
                                monthSelected == distribution.distribution.last()
                                    .date
                            ),
                            date = distribution.distribution.last()
                                .date,
                            chartMode = ObservableField(chartMode),
                            colorRes = R.color.bg_primary
                        )
                    )
                }

                // repeat(lastIndex) covers every month except the final one, which is added below
                // by status; with a single month this loop adds nothing.
                repeat(distribution.distribution.lastIndex) { monthIndex ->
                    val distributionItem = distribution.distribution[monthIndex]
                    // Data bars follow the placeholders: with 14 placeholders, month 0 lands at
                    // index 14.
                    val index = monthIndex + firstMonths
                    // heightValue is the distance from the month's amount up to the top, not the
                    // amount itself: a top of 10 and an amount of 3 give 7.
                    add(
                        FinishedItem(
                            index = index,
                            heightValue = chartTopValue - distributionItem.amount.amount,
                            label = calculator.createAxisLabel(distributionItem.date, index),
                            selected = ObservableBoolean(monthSelected == distributionItem.date),
                            date = distributionItem.date,
                            chartMode = ObservableField(chartMode),
                            colorRes = R.color.bg_primary,
                            topValue = chartTopValue
                        )
                    )
                }

                val monthIndex = distribution.distribution.lastIndex

                val distributionItem = distribution.distribution.last()
                // The final month's index continues the sequence: 10 months after 14 placeholders
                // puts it at 9 plus 14, which is 23.
                val index = monthIndex + firstMonths
                // ACTIVE shows the final month as a CurrentItem; ACTIVE_NOT_INVESTING takes the
                // else branch and shows it as another FinishedItem with the same fields.
                when (status) {
                    AccountStatus.ACTIVE ->
                        add(
                            CurrentItem(
                                index = index,
                                heightValue = chartTopValue - distributionItem.amount.amount,
                                label = calculator.createAxisLabel(distributionItem.date, index),
                                selected = ObservableBoolean(monthSelected == distributionItem.date),
                                date = distributionItem.date,
                                chartMode = ObservableField(chartMode),
                                colorRes = R.color.bg_primary,
                                topValue = chartTopValue,
                            )
                        )
                    else ->
                        add(
                            FinishedItem(
                                index = index,
                                heightValue = chartTopValue - distributionItem.amount.amount,
                                label = calculator.createAxisLabel(distributionItem.date, index),
                                selected = ObservableBoolean(monthSelected == distributionItem.date),
                                date = distributionItem.date,
                                chartMode = ObservableField(chartMode),
                                colorRes = R.color.bg_primary,
                                topValue = chartTopValue
                            )
                        )
                }
            }
        }
        // Vertical axis has three marks: 0, then the MIDDLE and TOP getLineRatio values in compact
        // form; the TOP value also sets the model height.
        return ChartModel(
            items = items,
            labelsVertical = LabelsVertical(
                3,
                marks = listOf(
                    "0",
                    CurrencyFormatter.formatCompactCount(
                        amount = calculator.getLineRatio(
                            distribution, ChartLine.MIDDLE
                        )
                    ),
                    CurrencyFormatter.formatCompactCount(
                        amount = calculator.getLineRatio(
                            distribution, ChartLine.TOP
                        )
                    ),
                ),
            ),
            average = if (distribution.distribution.size > 2) {
                // The average line appears only when the distribution has more than two months;
                // otherwise it is null.
                AverageItem(
                    value = distribution.average.amount
                )
            } else null,
            labelsHorizontal = LabelsHorizontal(
                showAt = 13,
                items = when (chartMode) {
                    // Twelve-month mode labels every bar; mapNotNull skips only bars whose label
                    // is null.
                    ChartMode.TWELVE -> items.mapNotNull { it.label }
                    // Twenty-four-month mode keeps even-position bars, then start-aligns every
                    // second kept label. Bars 0, 2, 4 and 6 give labels from 0 and 4 unchanged and
                    // from 2 and 6 start-aligned, provided none are null.
                    ChartMode.TWENTY_FOUR -> items.filterIndexed { index, _ -> index % 2 == 0 }
                        .mapNotNull { it.label }
                        .mapIndexed { index, label ->
                            if (index % 2 != 0) label.copy(alignment = LabelAlignment.START)
                            else label
                        }
                }
            ),
            height = calculator.getLineRatio(distribution, ChartLine.TOP),
            onSelected = { index -> onMonthSelected(items.getOrNull(index)?.date) }
        )
    }
}
