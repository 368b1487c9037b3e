/*
 * Implements several callbacks of the pending payments screen in one Function1, choosing the
 * behaviour by the case index fixed at construction and sharing the view model's state between
 * cases. Case 1 marks the screen as loading and case 2 stores the loaded data with a default
 * selected date. Case 3 maps that data into screen items: a header with an optional 14-bar chart,
 * then the lender rows. Case 4 shows the list and case 5 handles a load failure. Case 0 handles a
 * tap on a chart bar, and any other index recomputes the header stats for a new date. Case 3 needs
 * selectedDate to hold a value, which case 2 sets first.
 */
package pendingpayments

import chart.ChartLine
import chart.ChartType
import account.ui.mapping.ProfitChartCalculator
import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.chart5.ChartModel
import app.chart5.Label
import app.chart5.LabelAlignment
import app.chart5.LabelsHorizontal
import app.chart5.LabelsVertical
import app.chart6.ChartItem
import app.chart6.ChartMode
import app.chart6.FinishedItem
import app.chart6.GrayItem
import app.dialog.model.DialogModel
import app.ui.common.InvestUiUtils
import app.pritatec.support.CurrencyFormatter
import app.ui.common.ceilToMultiple
import app.ui.common.NumberUtils
import app.ui.common.requireValue
import com.pritatec.data.account.model.distribution.time.TimeDistributionDO
import com.pritatec.data.account.model.distribution.time.maxValue
import com.pritatec.data.account.model.payment.pending.PendingPaymentsDO
import com.pritatec.data.account.model.payment.pending.loCount
import io.realm.internal.p_2
import logging.Logger
import ui.info.InfoModel
import java.util.Calendar
import java.util.Date

/**
 * Each branch casts input to the type it expects, so a wrong type for the case index fails with a
 * ClassCastException; every branch except case 3 returns Unit.
 */
class PendingPaymentsAction(private val viewModel: PendingPaymentsViewModel, private val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val firstIndex = input as Int
                val item = viewModel.chartItems[firstIndex]
                // Only finished bars move the selected date; tapping a gray filler bar changes the
                // highlight below but leaves selectedDate unchanged.
                if (item is FinishedItem) {
                    viewModel.state.selectedDate.set(item.date)
                }
                // Each item's flag is set to whether it equals the tapped item, so the previous
                // highlight is cleared in the same pass.
                for (value in viewModel.chartItems) {
                    value.selected
                        .set(value == item)
                }
                Unit
            }

            1 -> {
                viewModel.state.screen.loading.set(true)
                Unit
            }

            2 -> {
                val pendingPaymentsDO = input as PendingPaymentsDO
                // compareAndSet succeeds only for the call that finds isFirst true, so the screen
                // event is logged once per view model rather than on every reload.
                if (viewModel.isFirst.compareAndSet(true, false)) {
                    val bundleOf: Bundle = InvestUiUtils.bundleOf(
                        "lo_count" to pendingPaymentsDO.loCount
                    )
                    val analyticsManager = viewModel.analytics.tracker
                    analyticsManager.logEvent(bundleOf, "pending_payments_screen")
                }
                val state = viewModel.state
                // Defaults to the latest distribution day, or to the current time when the
                // distribution is empty; that time matches no day in case 3, so no chart is built.
                // The date is set before the data so a consumer reacting to pendingPayments finds
                // a value when it calls requireValue.
                state.selectedDate.set(
                    pendingPaymentsDO.distribution.lastOrNull()?.date ?: Date()
                )
                state.pendingPayments.set(pendingPaymentsDO)
                Unit
            }

            3 -> {
                val input2 = input as PendingPaymentsDO
                val pendingPaymentsMapper: PendingPaymentsMapper = viewModel.mapper
                val asDate = viewModel.state.selectedDate.requireValue() as Date
                val onDateSelected = viewModel.onDateSelected
                val takeLast = input2.distribution.takeLast(14)
                val arrayList = ArrayList<TimeDistributionDO>()
                for (every in takeLast) {
                    if (!NumberUtils.isZero(every.amount.amount)) {
                        arrayList.add(every)
                    }
                }
                // The empty placeholder list is returned only when all of the last 14 days are
                // zero and the total pending amount is zero too.
                if (!arrayList.isEmpty() || !NumberUtils.isZero(input2.totalPendingPaymentAmount.amount)) {
                    var selectedItem: TimeDistributionDO? = null
                    // Dates are compared with Date equality, so the selection must match an entry
                    // to the millisecond; no match leaves selectedItem null, which still yields
                    // stats but no chart.
                    for (e in input2.distribution) {
                        if (e.date == asDate) {
                            selectedItem = e
                            break
                        }
                    }
                    val stats = pendingPaymentsMapper.createStats(selectedItem, input2, asDate)
                    val observableField = ObservableField(stats)
                    val title = input2.currentPendingPaymentAmount
                    val currencyFormatter = pendingPaymentsMapper.currencyFormatter
                    val investments = currencyFormatter.formatCurrencyAmount(title)
                    val recent = currencyFormatter.formatCurrencyAmount(input2.finishedPendingPaymentAmount)
                    val votes = CurrencyFormatter.formatPercent(input2.totalPendingPaymentAmountPercentage)
                    val investCost = !NumberUtils.isZero(input2.totalPendingPaymentAmountPercentage)

                    val resourceManager = pendingPaymentsMapper.strings
                    val infoModel = InfoModel(resourceManager.getString2(R.string.money_invested_in_pending_payments_tooltip), resourceManager.getString2(R.string.common_pending_payment))
                    val string = resourceManager.getString2(R.string.analytics_earned_interest)
                    val interestAmount = InfoModel(resourceManager.getString2(R.string.view_stats_earned_interest_hint), resourceManager.getString2(R.string.info_pending_payment_interest))
                    val interest = currencyFormatter.formatCurrencyAmount(input2.earnedPendingPaymentInterestAmount)
                    var models: ChartModel? = null
                    if (selectedItem != null) {
                        val chartSelectedDate = selectedItem.date
                        val chartMode = ChartMode.TWELVE
                        val chartMapper = pendingPaymentsMapper.chartMapper
                        val chartItems = ArrayList<ChartItem>()
                        val lastDays = input2.distribution.takeLast(14)
                        // Whatever ceilToMultiple returns, coerceAtLeast keeps the bar scale at
                        // 2.0 or more, so a window of zero amounts still gets a non-zero scale.
                        val maxValue = lastDays.maxValue().ceilToMultiple(2).coerceAtLeast(2.0)
                        // Example: 10 days of data gives 4 gray bars at positions 0 to 3, dated 4,
                        // 3, 2 and 1 days before the first real day, and the real days take
                        // positions 4 to 13. With 14 or more days this is 0 and no gray bars are
                        // added.
                        val missingDays = 14 - lastDays.size
                        val dateFormatter = (chartMapper as ProfitChartCalculator).dateFormatter
                        // Gray bars fill the days before the first known day so the chart always has 14 bars
                        for (index in 0 until missingDays) {
                            // A non-null selectedItem means the distribution has at least one
                            // entry, so first() has a day to read.
                            val firstDate = lastDays.first().date
                            val calendar = Calendar.getInstance()
                            calendar.time = firstDate
                            calendar.add(Calendar.DATE, -(missingDays - index))
                            val time = calendar.time
                            val text = dateFormatter.format(time)
                            // Only the first and the last bar get a date label
                            val label = if (index == 0) {
                                Label(text, LabelAlignment.START)
                            } else if (index == 13) {
                                Label(text, LabelAlignment.CENTER)
                            } else {
                                null
                            }
                            // A gray bar is selected only if its computed date equals the selected
                            // date exactly, including the time of day carried over from firstDate.
                            val selected = ObservableBoolean(chartSelectedDate == time)
                            chartItems.add(GrayItem(index, maxValue, label, selected, time, ObservableField(chartMode), 2131100700))
                        }
                        lastDays.forEachIndexed { index, day ->
                            val position = index + missingDays
                            // Each finished bar receives the scale minus the day's amount, and the
                            // scale itself is passed separately as the last argument.
                            val value = maxValue - day.amount.amount
                            val text = dateFormatter.format(day.date)
                            val label = if (position == 0) {
                                Label(text, LabelAlignment.START)
                            } else if (position == 13) {
                                Label(text, LabelAlignment.CENTER)
                            } else {
                                null
                            }
                            val selected = ObservableBoolean(chartSelectedDate == day.date)
                            chartItems.add(FinishedItem(position, value, label, selected, day.date, ObservableField(chartMode), 2131100700, maxValue))
                        }
                        val horizontalLabels = chartItems.mapNotNull { it.label }
                        // The line values come from the unrounded 14-day maximum through
                        // calculateLineValue, not from maxValue, so axis labels and bar scale are
                        // derived separately.
                        val topValue = ProfitChartCalculator.calculateLineValue(
                            input2.distribution.takeLast(14).maxValue(),
                            ChartType.PENDING_PAYMENT,
                            ChartLine.TOP
                        )
                        val middleValue = ProfitChartCalculator.calculateLineValue(
                            input2.distribution.takeLast(14).maxValue(),
                            ChartType.PENDING_PAYMENT,
                            ChartLine.MIDDLE
                        )
                        val verticalLabels = listOf(
                            "0",
                            CurrencyFormatter.formatCompactCount(middleValue),
                            CurrencyFormatter.formatCompactCount(topValue)
                        )
                        models = ChartModel(
                            chartItems,
                            topValue,
                            onDateSelected,
                            null,
                            LabelsHorizontal(horizontalLabels.size, horizontalLabels),
                            LabelsVertical(verticalLabels.size, verticalLabels)
                        )
                    }
                    val stats2 = PendingPaymentsHeader(observableField, investments, recent, votes, investCost, infoModel, string, interestAmount, interest, models)
                    // The companies title row appears only when there is at least one lender
                    // group.
                    var orNull: ActionPayload? = ActionPayload.instance
                    if (input2.lenderStatistics.lenderGroups.isEmpty()) {
                        orNull = null
                    }
                    var orNull2: PendingPaymentsPlaceholderItem? = PendingPaymentsPlaceholderItem.instance
                    // The "see all" row appears only when there are more than five lender groups.
                    if (input2.lenderStatistics.lenderGroups.size <= 5) {
                        orNull2 = null
                    }
                    val statistics = input2.lenderStatistics
                    val lastIndex = input2.lenderStatistics.lenderGroups.size - 1
                    val items = statistics.lenderGroups.mapIndexed { firstIndex2, lastItem ->
                        val isLast = lastIndex == firstIndex2
                        val string2 = currencyFormatter.formatCurrencyAmount(lastItem.amount)
                        // firstIndex2 < 5 flags the first five companies; the last flag is true
                        // for every row except the final one when no "see all" row follows.
                        // Example: 3 groups give true, true, false; 7 groups give true for all
                        // seven.
                        LendingCompanyItem(lastItem.name, lastItem.url, string2, lastItem.countryDistribution, firstIndex2 < 5, !isLast || orNull2 != null)
                    }
                    // The order is header, optional companies title row, companies, optional "see
                    // all" row, and then the footer, which is always added.
                    listOfNotNull<BaseItem>(stats2, orNull) + items + listOfNotNull<BaseItem>(orNull2, PendingPaymentsFooterItem())
                } else {
                    pendingPaymentsMapper.emptyItems
                }
            }

            4 -> {
                // The list has the shape that case 3 returns, either the full list or the mapper's
                // empty items.
                val list3 = input as List<BaseItem>
                val screen = viewModel.state.screen
                screen.status.set(DialogModel.MINIMAL)
                screen.items.set(list3)
                Unit
            }

            5 -> {
                val throwable = input as Throwable
                // The throwable and the screen status go to p_2.y before logging; the stored data
                // and selected date are left as they were.
                p_2.y(throwable, throwable, viewModel.state.screen.status)
                Logger.e(throwable, "PendingPaymentsViewModel init error")
                Unit
            }

            else -> {
                // The cast accepts null, but once data is loaded the date!! below throws on it.
                val date = input as Date?
                val pendingPaymentsDO: PendingPaymentsDO? = viewModel.state.pendingPayments.get()
                // Before case 2 has stored any data, a date change does nothing.
                if (pendingPaymentsDO != null) {
                    var tddo: TimeDistributionDO? = null
                    for (item in pendingPaymentsDO.distribution) {
                        if (item.date == date) {
                            tddo = item
                            break
                        }
                    }
                    // Only the header stats are refreshed; the chart and lender rows from case 3
                    // stay as built, and a date with no matching day gives createStats a null
                    // item.
                    viewModel.selectedStats.set(viewModel.mapper.createStats(tddo, pendingPaymentsDO, date!!))
                }
                Unit
            }
        }
    }
}
